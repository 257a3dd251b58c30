/*
 * Common screen behaviour. onCreate registers the screen in ActivityStack, sets and binds the
 * layout, creates and attaches the presenter, wires the back button and hands over to initViews.
 * onDestroy undoes the presenter attachment and the stack entry. The BaseView callbacks get
 * default handling: errors and messages become toasts, showData does nothing, and each screen
 * keeps one loading dialog.
 */
package com.galtadex.huanghk.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.utils.ActivityStack;
import com.galtadex.huanghk.utils.ToastHelper;
import com.galtadex.huanghk.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the views, builds and attaches the presenter named
 * by the first type argument, wires the toolbar's back button, then calls initViews.
 */
public abstract class BaseActivity<P extends BasePresenter, D> extends AppCompatActivity implements BaseView<D> {
    protected P presenter;
    protected Activity activity = this;
    protected String tag = getClass().getSimpleName();
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.addActivity(this);
        // The layout must be set before ButterKnife.bind and findViewById, since both look up its
        // views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The presenter is attached before initViews, so initViews can already use it. A subclass
        // returning null from createPresenter skips both attach and detach.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this, this);
        }
        setBackClickListener();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        ActivityStack.removeActivity(this);
    }

    protected P createPresenter() {
        return BasePresenter.create(this);
    }

    /**
     * The toolbar's back area closes the screen.
     */
    protected void setBackClickListener() {
        View back = findViewById(R.id.go_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * The layout must contain a tv_title TextView, and setRightText likewise needs tv_right.
     */
    public void setToolbarTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setRightText(String text) {
        TextView right = (TextView) findViewById(R.id.tv_right);
        right.setText(text);
        right.setVisibility(View.VISIBLE);
    }

    @Override
    public void showData(D data) {
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * The contracts' showMsg: a message for the user, shown as a toast.
     */
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        // Goes through ToastHelper with the application context, while showShortToast uses
        // ToastUtils with the screen itself.
        ToastHelper.showToast(getApplicationContext(), msg);
    }

    public void showShortToast(String msg) {
        ToastUtils.showShortToast(this, msg);
    }

    public void showLoading() {
        // Created on first use and reused afterwards, so repeated calls show the same dialog;
        // hideLoading before any show does nothing.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Same as showLoading, under the method names BaseLazyFragment also offers.
     */
    public void showLoadingDialog() {
        showLoading();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }
}

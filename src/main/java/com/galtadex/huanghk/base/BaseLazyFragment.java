/*
 * Common tab page behaviour with lazy loading. The presenter is made and attached in onCreate,
 * using the context saved in onAttach, and the views are set up in onActivityCreated.
 * checkFirstVisible is called both there and from setUserVisibleHint, and it runs
 * onFirstUserVisible the first time the view exists while the page is visible. Errors and messages
 * become toasts, and each page keeps one loading dialog.
 */
package com.galtadex.huanghk.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtadex.huanghk.utils.ToastHelper;

import butterknife.ButterKnife;

/**
 * Base of the tab pages: builds and attaches the presenter, calls initViews and initEvents once the
 * view exists, and onFirstUserVisible once, the first time the page is both created and visible.
 */
public abstract class BaseLazyFragment<P extends BasePresenter, D> extends Fragment implements BaseView<D> {
    protected P presenter;
    /**
     * Set in onAttach, which runs before onCreate, so attachView and showToast get it; it is null
     * before attach.
     */
    protected Context context;
    protected String tag = getClass().getSimpleName();
    /**
     * viewCreated guards against visibility hints that arrive before the view exists.
     * firstVisibleDone is never reset, so onFirstUserVisible runs at most once per instance.
     */
    private boolean viewCreated, firstVisibleDone;
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initEvents();

    protected abstract void onFirstUserVisible();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this, context);
        }
    }

    /**
     * Inflates getLayoutId(); pages that return 0 inflate their own view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            return null;
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initEvents();
        // Set only after initViews and initEvents, so onFirstUserVisible never runs on views that
        // aren't set up yet.
        viewCreated = true;
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this before onCreate; the viewCreated test in checkFirstVisible then
        // defers the first load to onActivityCreated.
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        // Example: a page not shown first gets hint false, so onActivityCreated starts nothing;
        // swiping to it sets the hint to true and the load runs once. A fragment outside a pager
        // keeps the default hint of true and loads in onActivityCreated.
        if (viewCreated && !firstVisibleDone && getUserVisibleHint()) {
            firstVisibleDone = true;
            onFirstUserVisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected P createPresenter() {
        return BasePresenter.create(this);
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
        ToastHelper.showToast(context, msg);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            // Built on the host activity, so the page must be attached; created once and reused by
            // later calls.
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}

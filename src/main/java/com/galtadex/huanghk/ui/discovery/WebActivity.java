/*
 * Shows a web page whose title and address arrive as the "title" and "url" intent extras, as
 * DiscoveryFragment sends them. initViews reads the extras, binds the views, configures the
 * WebView's settings, chrome client and view client, requests hardware acceleration, and loads the
 * url. Links stay inside the same view, a progress bar tracks loading, and each location request
 * gets its own allow or deny dialog. The page is reloaded on every resume and the view is torn
 * down in onDestroy.
 */
package com.galtadex.huanghk.ui.discovery;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;

public class WebActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.web_pb)
    ProgressBar mWebPb;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.btn_goUser)
    ImageView mBtnGoUser;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.go_back)
    RelativeLayout mGoBack;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;

    private String pageTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        pageTitle = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        Log.d("xxx", url);
        ButterKnife.bind(this);
        setToolbarTitle(pageTitle);
        mWebView = findViewById(R.id.webView);

        //设置Web视图
        initWebSettings();
        enableHardwareAcceleration();

        // Without a "url" extra nothing is loaded and the view stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    private void initWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        // A wide viewport combined with overview mode lays the page out at its own declared width,
        // then zooms out so it fits the screen.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        // Enabling geolocation alone gives pages no position; each request still goes through the
        // prompt in the chrome client below.
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (mWebPb != null) {
                    // Any value below 100 shows the bar and sets it, and 100 hides it. Each new
                    // load therefore makes the bar reappear, e.g. 35 shows the bar at 35, then 100
                    // hides it.
                    if (progress == 100) {
                        mWebPb.setVisibility(View.GONE);
                    } else {
                        mWebPb.setVisibility(View.VISIBLE);
                        mWebPb.setProgress(progress);

                    }
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                // The user is asked each time a page wants the location; the answer is not kept.
                new AlertDialog.Builder(WebActivity.this)
                        .setMessage(origin + " 请求获取您的位置")
                        .setCancelable(false)
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog cannot be cancelled, so exactly one of the two
                                // buttons answers the callback for this origin.
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("xxx", url);
                view.loadUrl(url);
                return true;
            }
        });

    }

    private void enableHardwareAcceleration() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed first. Any exception is swallowed, in
            // which case the flag is simply not set.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the current page, so returning from another screen or from the
        // background refreshes it.
        mWebView.reload();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The content is blanked and the history cleared before the view is detached from its
            // parent. Only then is it destroyed, since destroy should not run on a view still
            // attached to the window.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            // Nulling the field makes the null check above skip this teardown if onDestroy runs
            // again.
            mWebView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly rather than stepping back through the page's own
        // history. Loading is stopped first so the page does not keep loading while the activity
        // finishes.
        mWebView.stopLoading();
        finish();
    }
}

/*
 * Shows one article in a web view: initViews takes the "id" extra, appends it to a fixed page
 * address, enables JavaScript and loads the page, and the back container closes the activity.
 */
package com.galtadex.huanghk.ui.Home.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.utils.LogUtils;

public class RaidersDetailsActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.go_back)
    RelativeLayout goBack;
    private WebSettings webSettings;
    private String articleId;
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_raiders_details;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            articleId = getIntent().getStringExtra("id");
            LogUtils.logInfo(tag, "==========>>   " + articleId);
            // If the extra is missing, the id part becomes the text null rather than the build
            // failing.
            url = "http://wx.scenic-area.example/#/strategy?id=" + articleId;
        }
        setToolbarTitle("旅游攻略");
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        // Reloading here discards the page's current state, such as scroll position, each time the
        // activity pauses.
        webView.reload();
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews reads webView and goBack, so both must be bound by the time it runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

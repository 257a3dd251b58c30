/*
 * Shows one scenic spot as a web page in the bound WebView. The spot id comes from the launching
 * intent's "id" extra and is appended to a fixed page address. The page then loads with JavaScript
 * turned on.
 */
package com.galtadex.huanghk.ui.Home.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.utils.LogUtils;

public class ScenicDetailsActivity extends BaseActivity {


    @Bind(R.id.webView)
    WebView webView;

    private String sceneId;
    private String url;
    private WebSettings settings;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scenic_details;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null ){
            sceneId = getIntent().getStringExtra("id");
            LogUtils.logInfo(tag, "==========>>   " + sceneId);
            url = "http://m.scenic-area.example/#/scenery?id=" + sceneId;
        }
        setToolbarTitle("详情");
        settings = webView.getSettings();
        // JavaScript is enabled before loadUrl, so page scripts can run from the first load.
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    protected void onPause() {
        // Every pause reloads the page the WebView is currently showing, so in-page state is reset
        // when the user comes back.
        webView.reload();
        super.onPause();
    }
}

/*
 * Shows the detail page of one travel line in a WebView. initViews reads the line id from the
 * launching intent, builds the page address from that id, and loads the address with JavaScript
 * enabled.
 */
package com.galtadex.huanghk.ui.discovery.travel;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.utils.LogUtils;

public class TravelDetailActivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView webView;

    private String id;
    private String url;
    private WebSettings webSettings;


    @Override
    public int getLayoutId() {
        return R.layout.activity_raiders_details;
    }

    @Override
    protected void initViews() {
        if (getIntent()!=null){
            id = getIntent().getStringExtra("id");
            LogUtils.logInfo(tag,"==========>>   "+id);
            // A missing "id" extra makes getStringExtra return null, and string concatenation
            // turns that null into the text null in the address.
            url = "http://wx.tour.example/#/mycustom?id="+id;
        }
        setToolbarTitle("行程详情");

        webSettings= webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}

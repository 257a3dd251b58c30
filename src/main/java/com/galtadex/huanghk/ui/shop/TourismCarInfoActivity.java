/*
 * Shows a tourism car's detail web page in an embedded WebView and offers a native buy button that
 * leads to ordering or, without a login, to the login screen. initViews reads the product's id,
 * type, name, prices and sale cycle from the intent, configures the WebView and loads the detail
 * URL built from the id. The WebViewClient's onPageFinished calls showContent, which fits images
 * to the width and reveals the bottom bar, and on the detail page it also hides the page's own btn
 * elements. placeOrder forwards the intent values to PlaceOrderActivity.
 */
package com.galtadex.huanghk.ui.shop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.utils.SpUtils;
import com.galtadex.huanghk.view.StateView;

/**
 * 旅游车详情
 */
public class TourismCarInfoActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.bt_buy)
    TextView btBuy;
    @Bind(R.id.rl_web)
    RelativeLayout rlWeb;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.ll_content)
    RelativeLayout llContent;

    private StateView stateView;
    /**
     * pageUrl is set only when both type and id are present.
     */
    public String goodsId,type,pageUrl;
    private String goodsName,price,originalPrice,specifications;
    private RelativeLayout.LayoutParams layoutParams;
    private int saleCycle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tourism_car_info;
    }

    @Override
    protected void initViews() {
        setBackClickListener();
        stateView = StateView.inject(llContent);
        stateView.showLoading();
        goodsId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        goodsName=getIntent().getStringExtra("name");
        price=getIntent().getStringExtra("price");
        originalPrice=getIntent().getStringExtra("original_price");
        specifications=getIntent().getStringExtra("specifications");
        // saleCycle defaults to 0 when the extra is absent; it is passed on unchanged to the order
        // screen.
        saleCycle=getIntent().getIntExtra("saleCycle",0);

        setToolbarTitle(TextUtils.isEmpty(goodsName) ? "详情" : goodsName);
        //初始化WebView
        initWebView();
        // The bottom bar stays hidden until a page finishes loading, when showContent reveals it.
        llBottom.setVisibility(View.GONE);
        // Nothing is loaded when type is missing, so the loading view shown above stays on screen.
        if (type != null) {
            if (goodsId != null){
                pageUrl = "http://wx.scenicarea.example/#/tourismCarDetail?id="+goodsId;
            }
            mWebView.loadUrl(pageUrl);
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView(){
        //WebSettings类对WebView进行配置和管理
        WebSettings settings = mWebView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);                 // 保存表单数据,可以让WebView保存用户首次输入的表单数据，下次进入此页面时WebView会自动帮你完成输入
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置 缓存模式
        settings.setAppCacheEnabled(true);  //开启应用缓存
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);   //开启的content 是否允许访问内容提供商
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  //判断当前版本
            settings.setLoadsImagesAutomatically(true); //设置它允许或阻止 WebView从网络加载图片资源。
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        settings.setGeolocationEnabled(true); //启用地理定位
        settings.setDomStorageEnabled(true);  //开启DOM storage
        //WebViewClient就是帮助WebView去处理一些页面控制和请求通知
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed inside the page is loaded in this same WebView rather than
                // handed to another app; returning true marks the navigation as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showContent();
                Log.d("xxxx",url);
                // On the detail page, injected script hides the page's own elements of class btn,
                // leaving the native buy bar; on any other page, the bar that showContent just
                // showed is hidden again.
                if (url.contains("tourismCarDetail")) {
                    mWebView.loadUrl("javascript:(function(){" +
                            "var objs = document.getElementsByClassName('btn'); " +
                            "for(var i=0;i<objs.length;i++)  " +
                            "{" +
                            "var img = objs[i];       " +
                            "img.style.display = 'none'; " +
                            "}" +
                            "})()");
                }else {
                    llBottom.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加载完成后，显示内容
     */
    private void showContent() {
        if (mWebView != null){
            // Injected script caps each image at the page width and keeps its aspect ratio by
            // setting its height to auto.
            mWebView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];       " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()");
        }
        stateView.showContent();
        llBottom.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is emptied, cleared of history and detached from its parent before
            // destroy, and the field is nulled so showContent skips script injection afterwards.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清除历史记录
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history and leaves the screen only when there
        // is no earlier page.
        mWebView.stopLoading();
        if (mWebView.canGoBack())
            mWebView.goBack();// 后退
        else
            super.onBackPressed();
    }

    @OnClick(R.id.bt_buy)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_buy://购买按钮
                placeOrder();
                break;
        }
    }

    /**
     * 下单购买，未登录时跳转登录
     */
    public void placeOrder() {
        // Login state is read from the saved IS_LOGIN_SUCCESS flag. The order carries the intent
        // values received here, except that specifications is set to the fixed unit string "张"
        // instead of the received one.
        if (SpUtils.getBoolean("IS_LOGIN_SUCCESS")){
            Intent intent=new Intent(this,PlaceOrderActivity.class);
            intent.putExtra("id",goodsId);
            intent.putExtra("type",type);
            intent.putExtra("name",goodsName);
            intent.putExtra("specifications","张");
            intent.putExtra("price",price);
            intent.putExtra("original_price",originalPrice);
            intent.putExtra("saleCycle",saleCycle);
            startActivity(intent);
        }else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
}

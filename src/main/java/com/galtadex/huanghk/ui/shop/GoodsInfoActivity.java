/*
 * Shows a product or ticket page from a web shop inside a WebView, with bottom buttons to add the
 * item to the cart or to go to ordering. initViews reads the product id, type, name, prices and
 * specifications from the intent, picks the page address from type and id, and starts loading
 * behind a loading state. When a page finishes, the WebViewClient resizes its images and reveals
 * the content and bottom bar. For addresses with a query, it also rewrites type and productId from
 * the address, so those two fields follow the page the user navigated to. Adding to the cart goes
 * through the presenter, which answers through showResult or showError.
 */
package com.galtadex.huanghk.ui.shop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.mvp.contract.GenericContract;
import com.galtadex.huanghk.shop.AddShopCartPresenter;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.utils.NetworkUtils;
import com.galtadex.huanghk.utils.SpUtils;
import com.galtadex.huanghk.utils.ToastHelper;
import com.galtadex.huanghk.view.StateView;

import java.util.HashMap;

public class GoodsInfoActivity extends BaseActivity<AddShopCartPresenter, BaseRsp> implements GenericContract.ResultView {

    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.bt_join)
    TextView btJoin;
    @Bind(R.id.bt_buy)
    TextView btBuy;
    @Bind(R.id.rl_web)
    RelativeLayout rlWeb;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.ll_content)
    RelativeLayout llContent;
    /**
     * Starts as the "id" extra and is replaced in onPageFinished; sent both to the cart request
     * and to PlaceOrderActivity.
     */
    public String productId;
    /**
     * Starts as the "type" extra; onPageFinished sets it to "ticket" or "special", and both button
     * paths turn "steamerTicket" into "ticket" in place.
     */
    public String type;
    public String url;
    private StateView stateView;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * This field and the next three come from the intent and go unchanged to PlaceOrderActivity;
     * unlike productId and type, page navigation never updates them.
     */
    private String productName;
    private String price;
    private String specifications;
    private String originalPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_info;
    }

    @Override
    protected void initViews() {
        setBackClickListener();
        // The StateView over llContent shows loading until showWebContent switches it to content.
        stateView = StateView.create(llContent);
        stateView.showLoading();
        productId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        productName = getIntent().getStringExtra("name");
        price = getIntent().getStringExtra("price");
        originalPrice = getIntent().getStringExtra("original_price");
        specifications = getIntent().getStringExtra("specifications");
        initWebView();
        // The bottom bar stays hidden until a page has finished loading.
        llBottom.setVisibility(View.GONE);
        // With no type, no address is loaded and the loading state stays on screen.
        if (type  != null) {
            if (productId != null) {
                // Both ticket types open the reserve page, e.g. id 42 gives
                // .../#/reserve?id=42&from=android; every other type opens specialDetail.
                if ("ticket".equals(type) || "steamerTicket".equals(type)) {
                    setToolbarTitle("门票详情");
                    url = "http://wx.scenic-mall.example/#/reserve?id=" + productId + "&from=android";
                } else {
                    setToolbarTitle("商品详情");
                    url = "http://wx.scenic-mall.example/#/specialDetail?id=" + productId;
                }

            } else {
                // Without an id a list page is loaded and no title is set: the ticket list for
                // "ticket", the special list for any other type, "steamerTicket" included.
                if ("ticket".equals(type)) {
                    url = "http://wx.scenic-mall.example/#/ticket";
                } else {
                    url = "http://wx.scenic-mall.example/#/special";
                }
                Log.d("xxxx", "ticket----" + type + url);
            }
            mWebView.loadUrl(url);
        }
        // createPresenter is called once for the check and again for the assignment. If it returns
        // null, presenter keeps the value it already had, and attachView fails when that value is
        // null.
        if (createPresenter() != null) {
            presenter = createPresenter();
        }
        presenter.attachView(this, getApplicationContext());
    }

    /**
     * JavaScript has to stay enabled, because showWebContent injects its image script through a
     * javascript: URL.
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);//隐藏缩放按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//排版适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        webSettings.setSaveFormData(true);//保存表单数据
        webSettings.setJavaScriptEnabled(true);//如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置webview的缓存模式
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(false);//不允许访问文件数据
        webSettings.setAllowContentAccess(true);// 允许访问内容
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Images load by themselves on KitKat and later; on older versions automatic image loading
        // is turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);

        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        webSettings.setGeolocationEnabled(true);  //启用地理定位
        webSettings.setDomStorageEnabled(true);   //开启DOM storage API功能
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows is loaded in this WebView, and returning true marks
                // the load as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showWebContent();
                Log.d("xxxx", url);

               // Example: .../#/reserve?id=42&from=android contains "reserve", so type becomes
               // ticket and productId is the text between the first '=' and the first '&', 42.
               // .../#/specialDetail?id=7 gives type special and productId 7, everything after the
               // first '='.
               if (url.contains("?")) {
                   if (url.contains("reserve")) {
                       type = "ticket";
                   } else {
                       type = "special";
                   }
                   if ("ticket".equals(type)) {
                       productId = url.substring(url.indexOf("=") + 1, url.contains("&") ? url.indexOf("&") : url.length());
                   } else {
                       productId = url.substring(url.indexOf("=") + 1);
                   }
                   Log.d("xxxx", productId);
               }else {
                   // List pages have no query, so the bottom bar that showWebContent just made
                   // visible is hidden again.
                   llBottom.setVisibility(View.GONE);
               }
            }

        });
    }

    /**
     * Runs on every finished page. The script caps each img at the page width with automatic
     * height, then the loading state gives way to content and the bottom bar appears.
     */
    private void showWebContent() {
        if (mWebView != null) {
            mWebView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()");
        }
        stateView.showContent();
        llBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Without a network only a toast is shown and no loading dialog opens. The
     * steamerTicket-to-ticket change is made on the field itself, so later requests send ticket
     * too.
     */
    public void addToCart() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            showLoadingDialog();
            if ("steamerTicket".equals(type)) {
                type = "ticket";
            }
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("product_id", productId);
            params.put("type", type);
            presenter.addShopCart(params);
        } else {
            ToastHelper.showToast(this, getString(R.string.network_error_string));
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The page is blanked, its history cleared and the view removed from its parent before
            // destroy, which relies on the WebView still having a parent. Setting the field to
            // null makes the null check in showWebContent skip the script afterwards.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first stops any load, then steps through the WebView history, and leaves the screen
        // only when there is no earlier page.
        mWebView.stopLoading();
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.bt_join, R.id.bt_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_join:
                if (SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
                    addToCart();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.bt_buy:
                if (SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
                    // Buy passes the product fields under the same extra keys this activity reads,
                    // with steamerTicket sent as ticket.
                    if ("steamerTicket".equals(type)) {
                        type = "ticket";
                    }
                    Intent intent = new Intent(this, PlaceOrderActivity.class);
                    intent.putExtra("id", productId);
                    intent.putExtra("type", type);
                    intent.putExtra("name", productName);
                    intent.putExtra("specifications", specifications);
                    intent.putExtra("price", price);
                    intent.putExtra("original_price", originalPrice);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void showResult(BaseRsp result) {
        ToastHelper.showToast(this, getString(R.string.add_shop_cart_success));
        hideLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showToast(this, getString(R.string.add_shop_cart_faild));
        hideLoadingDialog();
    }


}

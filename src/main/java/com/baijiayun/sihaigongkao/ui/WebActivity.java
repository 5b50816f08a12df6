/*
 * Hosts a WebView that loads the page named by the "URL" intent extra, after passing it through
 * BaseAppConfig.resolve, and shows each received page title in the top bar. onCreate sets the
 * layout, then initView configures the WebView, its key handling, its clients and a script bridge
 * named "injectedObject", and only then setListener wires the top bar's back image. Back is
 * handled in two layers: a key listener on the WebView walks back through page history, and
 * dispatchKeyEvent swallows Back completely for the exam paper address. The page can close the
 * activity by navigating to a URL containing "closeWebView" or by reporting a successful submit
 * through the bridge. onDestroy tears the WebView down.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.until.MyJavascriptInterface;
import com.example.desin.httplib.appconfig.BaseAppConfig;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BaseActivity;

import java.io.File;

public class WebActivity extends BaseActivity {

    /**
     * Assigned in initView; the key listener, the bridge teardown and onDestroy all use this same
     * instance.
     */
    WebView webView;
    TopBarView topTittle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // initView must run before setListener, because setListener dereferences topTittle, which
        // initView looks up.
        initView(savedInstanceState);
        setListener();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.webView);
        topTittle = findViewById(R.id.top_tittlebar);
        topTittle.backImg.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        //web与js交互
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//开启DOM
        webSettings.setDatabaseEnabled(true);  //开启数据库
        webSettings.setAppCacheEnabled(true);//开启缓存机制
        // A second handle from getSettings; below it is used only to set the mixed-content mode.
        WebSettings settings = webView.getSettings();
        // getDir returns the app-private "cache" directory, creating it if needed, and its path
        // becomes the AppCache location.
        File dir = getApplicationContext().getDir("cache", Context.MODE_PRIVATE);
        String target = dir.getPath();
        //保存的路径
        webSettings.setAppCachePath(target);//设置  Application Caches 缓存目录
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setBuiltInZoomControls(true);// 设置内置的缩放控件
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持内容重新布局
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.setHorizontalScrollBarEnabled(false);//设置水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        // With mixed content never allowed, an HTTPS page cannot load HTTP subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //解析URL
        String url = getIntent().getStringExtra("URL");
        // Logs the raw extra, before resolve rewrites it.
        LogUtils.i("tagtag", "zy url = " + url);
        webView.loadUrl(BaseAppConfig.resolve(url));
        // Tested on the raw extra, not the resolved URL. A null or empty URL installs no listener,
        // and neither does a paper URL containing "Paperbeta", so Back there is never turned into
        // history navigation.
        if (!TextUtils.isEmpty(url) && !url.contains("Paperbeta")) {//如果不是跳转试卷页面 则需要改变键盘事件
            webView.setOnKeyListener(new View.OnKeyListener() {        //webview can go back
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only ACTION_DOWN is acted on, so one press moves back exactly one page. With
                    // no history it returns false and Back reaches the activity, which finishes.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                    return false;
                }

            });
        }
        webView.setWebViewClient(new MyWebView());
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Runs on every title the page reports, so each new page replaces the title and
                // re-installs a back action that finishes the activity.
                topTittle.showLBackATitle(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }, title);
            }
        };
        webView.setWebChromeClient(webChromeClient);
        //java与Js交互
        webView.addJavascriptInterface(new MyJavascriptInterface(this, new MyJavascriptInterface.MyJsInterfaceSubmitSuccessListener() {
            @Override
            public void submitSuccess(String msg) {
                showToast(msg);
                finish();
            }
        }), "injectedObject");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        topTittle.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * When any URL containing "closeWebView" is about to load, the activity finishes. The super
     * result is still returned, so the WebView handles that URL as it would by default.
     */
    public class MyWebView extends WebViewClient {

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("closeWebView")) {
                finish();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Every SSL error is cancelled, so a page with a bad certificate is not loaded and no
         * prompt is shown.
         */
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
        }

    }

    /***
     * 监听点击系统back
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // For the Back key, the extra is read again. If it starts with the exam paper address,
        // true is returned for both the press and the release, so neither WebView history nor the
        // activity sees Back. This is a prefix match, while initView uses a "Paperbeta" substring
        // test.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            String url = getIntent().getStringExtra("URL");
            if (url != null && url.startsWith("https://www.exam-portal.example/index.php?s=/Paperbeta/index/index&uid=")) {//如果在跳转试卷页面不执行系统的返回键事件
                return true;
            }
            return super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading is stopped and the bridge removed before destroy, so no script can call into
            // the activity while it goes away.
            webView.stopLoading();
            webView.removeJavascriptInterface("injectedObject");
            webView.destroy();
        }
        super.onDestroy();
    }

}

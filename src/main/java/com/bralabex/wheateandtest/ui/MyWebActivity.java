/*
 * Opens the page named by the "URL" extra in a WebView after resolving it through
 * BaseAppConfig.resolve, and keeps the top bar title in step with the page title. URL prefixes
 * select the behaviour. The job portal index gets a favourites link that opens the favourites list
 * in a new instance of this screen. The exam page hides the top bar and swallows the back key.
 * onCreate runs initView before setListener because the listeners use the top bar found there.
 * MyWebView closes the screen when a navigation URL contains "closeWebView" and cancels loads that
 * hit an SSL error.
 */
package com.bralabex.wheateandtest.ui;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.desin.httplib.appconfig.BaseAppConfig;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.ToActivityUtil;

public class MyWebActivity extends BaseActivity {
    WebView webView;
    //标题
    TopBarView topTittle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_web);
        initView(savedInstanceState);
        setListener();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.webView);
        topTittle = findViewById(R.id.top_tittlebar);

        topTittle.backImg.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The app cache goes to the app's private "cache" directory, which getDir creates if it is
        // missing.
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);

//支持双击变大
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Wide viewport plus overview mode start pages zoomed out to fit the screen width; pinch
        // zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
// 去掉滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
// 5.0以上禁止 https 页面加载 http 内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        }

        // The same extra is read again in dispatchKeyEvent to decide whether the back key is
        // blocked.
        String url = getIntent().getStringExtra("URL");

        LogUtils.i("tagtag", "zy url = " + url);

        webView.loadUrl(BaseAppConfig.resolve(url));
        // Outside the exam pages, back steps through the WebView history first; returning false
        // once there is no history lets the activity handle back and close.
        if (!url.contains("Paperbeta")) {
            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {//只需要处理一次就行了,不然会调用两次
                        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {//表示按返回键
                            webView.goBack();//后退
                            return true;//已处理
                        }
                    }
                    return false;
                }
            });
        }

        // Only the job index page gets the favourites text; the handler that setListener puts on
        // that text opens favList for the current uid.
        if (url.startsWith("https://www.portal-host.example/index.php?s=/Portal/job/index&uid")) {
            topTittle.setMoreText("我的收藏");
        }

        // On the exam page the top bar is hidden, so the page fills the screen.
        if (url.startsWith("https://www.portal-host.example/index.php?s=/Paperbeta/index/index&uid=")) {
            topTittle.setVisibility(View.GONE);
            webView.setWebViewClient(new MyWebView());
        } else {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    view.loadUrl(request.getUrl().toString());
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    String title = view.getTitle();
                    if (!TextUtils.isEmpty(title)) {

                        topTittle.showLBackATitle(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }, title);
                    }
                }
            });
        }
        // This runs after the branch above, so MyWebView is the WebViewClient the view keeps for
        // every URL, whichever client that branch set.
        webView.setWebViewClient(new MyWebView());
        // Each received title rebuilds the top bar with a back arrow that finishes the screen, so
        // the bar always shows the current page's title.
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);

                topTittle.showLBackATitle(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, title);
            }
        };

        webView.setWebChromeClient(webChromeClient);


    }

    @Override
    protected void setListener() {
        topTittle.moreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens another MyWebActivity on the favourites list, with the uid from the app
                // instance appended to the query string.
                ToActivityUtil.toNextActivity(MyWebActivity.this,
                        MyWebActivity.class,
                        new String[]{"URL"},
                        new String[]{"https://www.portal-host.example/index.php?s=/Portal/job/favList&uid=" + mApp.getIntances().getUid()});
            }
        });
        topTittle.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Builds "javascript:window.<name>()" from the given function name; API 19 and above use
     * evaluateJavascript and ignore its result, while below 18 the script is loaded as a URL.
     */
    private void androidJSBridge(String js) {
        int version = android.os.Build.VERSION.SDK_INT;
        js = "javascript:window." + js + "()";
        if (version < 18) {
            webView.loadUrl(js);
        } else if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    // 试卷页面屏蔽返回键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed only when the launch URL starts with the exam page prefix, so neither
        // the WebView history nor the activity sees it; every other key passes through normally.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            String url = getIntent().getStringExtra("URL");
            if (url.startsWith("https://www.portal-host.example/index.php?s=/Paperbeta/index/index&uid=")) {
                return true;
            }
            return super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    public class MyWebView extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // finish() does not stop the super call, so its return value still decides whether the
            // WebView goes on to load the URL.
            if (url.contains("closeWebView")) {
                finish();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes any page with a certificate error fail to load instead of
            // proceeding.
            handler.cancel();
        }
    }


}

/*
 * Shows one fixed web page in a full-screen WebView and uses no presenter. initWeb enables
 * JavaScript, DOM storage, file and content access and zoom without on-screen controls, fits the
 * page to the screen and bypasses the cache. All of this happens before the page loads. The
 * WebViewClient overrides only delegate to their parents.
 */
package com.baijiayun.sihaigongkao.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baijiayun.sihaigongkao.R;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpActivity;

/**
 * 课程任务
 */
public class CourseTaskDetailActivity extends MvpActivity {

    private WebView mWebView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_task_detail);
        mWebView = findViewById(R.id.course_task_detail_web);
        // Settings and clients are applied before loadUrl so the first load already uses them.
        initWeb();
        mWebView.loadUrl("https://www.edu-portal.example/Mobile/MobileCourse/index.html");
    }

    private void initWeb() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支访问文件
        webSettings.setAllowFileAccess(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许 file URL 中的脚本访问其他 file URL
        webSettings.setAllowFileAccessFromFileURLs(true);
        // 设置允许contenprovider 使用
        webSettings.setAllowContentAccess(true);
        // DOM storage lets the page use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        // 开启缓存机制
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true); //使用内置的缩放
        webSettings.setDisplayZoomControls(false);  //隐藏原生的缩放控件
        webSettings.setSupportZoom(true);            //支持缩放
        webSettings.setUseWideViewPort(true);        //支持 viewport

        webSettings.setDisplayZoomControls(false); //隐藏webview缩放按钮
        // 排版采用默认方式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 适应屏幕(加载页面宽度适应屏幕)
        webSettings.setLoadWithOverviewMode(true);
        // Media on the page may start playing without a user tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // 不支持多窗口,新窗口链接在当前页面打开
        webSettings.setSupportMultipleWindows(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(webViewClient);
    }

    /**
     * Each override only calls super. Because super returns false for URL loading, tapped links
     * load inside this WebView and not in an external browser.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    @Override
    protected BasePreaenter onCreatePresenter() {
        // This screen has no presenter, so it has nothing to call one on.
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

}

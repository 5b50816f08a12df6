/*
 * Hosts a single web page in a WebView: it reads the address and an optional fixed title from the
 * launching Intent, adds the user id for the app's own site, and loads it. Page links are loaded
 * again in the same WebView with a Referer header, and the two payment-app schemes are handed to
 * external apps. Pages can call Java through the "injectedObject" bridge to share a link or to
 * mark the result as OK. Full-screen video is drawn as a custom view on the window decor.
 * xCustomView is the shared flag that tells back handling and the chrome client whether full
 * screen is active.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.share.ShareUtil;
import com.baijiayun.sihaigongkao.xApp;
import com.example.desin.httplib.appconfig.BaseAppConfig;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bease.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页加载-砍价专用
 */

public class MyWebKanJiaActivity extends BaseActivity {

    /**
     * Set in initView and used by every later callback; onDestroy sets it to null after destroying
     * it.
     */
    private WebView webView;
    private RelativeLayout topTittle;   //标题
    private LinearLayout back;          //返回键
    private LinearLayout close;         //关闭按钮
    private TextView titleText;         //标题
    private ImageView moreImg;          //更多按钮

    //一.  支持扩展窗口对象
    private myWebChromeClient xwebchromeclient;
    /**
     * Non-null only while full-screen video is shown; inCustomView and onHideCustomView test this
     * field.
     */
    private View xCustomView;                       //全屏视频的视图
    /**
     * Kept so that onHideCustomView can tell the WebView the custom view is gone.
     */
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private ImageView moreImg2;
    private TextView moreTxt;
    /**
     * When this is non-empty it wins over the page title in both onReceivedTitle and
     * onPageFinished.
     */
    private String post_title; //title
    //end

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_my_web);
        // initView must run before setListener, because the listeners are attached to the back and
        // close views that initView finds.
        initView(savedInstanceState);
        setListener();
    }

    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.webView);
        topTittle = findViewById(R.id.top_tittle);
        back = findViewById(R.id.left_back);
        close = findViewById(R.id.close_back);
        titleText = findViewById(R.id.title);
        moreImg = findViewById(R.id.moreImg);
        moreImg2 = findViewById(R.id.moreImg2);
        moreTxt = findViewById(R.id.moreTxt);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        // 不支持多窗口,新窗口链接在当前页面打开
        settings.setSupportMultipleWindows(false);
        // Pins text scaling at 100% so system font size does not change page layout.
        webView.getSettings().setTextZoom(100); //默认100 70最小
        //https 页面不加载 http 内容
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            //5.0
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //启用或禁用插件
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The page address and the optional fixed title both come from the Intent extras.
        String url = getIntent().getStringExtra("URL");
        post_title = getIntent().getStringExtra("post_title");//标题

        LogUtils.i("tagtag", "a url = " + url);
        String uid = xApp.getIntances().getUid();
        // Only addresses on the app's own site get the user id. The separator depends on whether a
        // query already exists: "/act" becomes "/act?uid=42", and "/act?id=7" becomes
        // "/act?id=7&uid=42".
        if (url.contains("https://www.exam-site.example")) {
            if (url.contains("?"))
                url += "&uid=" + uid;
            else
                url += "?uid=" + uid;
        }
        LogUtils.i("tagtag", "b url = " + url);

        // The address goes through BaseAppConfig.resolve before it is loaded.
        webView.loadUrl(BaseAppConfig.resolve(url));
        // Consumes the back key only while the WebView has history. Otherwise it returns false so
        // that onBackPressed runs.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        moreImg.setVisibility(View.GONE);
        xwebchromeclient = new myWebChromeClient();
        // The chrome client is kept in a field so that hideCustomView can call its
        // onHideCustomView directly.
        webView.setWebChromeClient(xwebchromeclient);

        webView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i("client url = " + url);
                // The close button appears once the page navigates, so the user can leave at once
                // instead of stepping back through the history.
                close.setVisibility(View.VISIBLE);
                // 如果是微信支付链接
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e(e.getLocalizedMessage());
                        showToast("请先安装微信后再使用微信支付！");
                    }
                    // Returning true in both outcomes keeps the WebView from trying to load a
                    // non-web scheme itself.
                    return true;
                } else if (url.startsWith("alipays://platformapi/startApp?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e(e.getLocalizedMessage());
                        showToast("请先安装支付宝后再使用支付宝支付！");
                    }
                    return true;
                } else {
                    // Every other link is loaded manually with a Referer header. The method
                    // returns true because that load replaces the WebView's default handling.
                    Map<String, String> extraHeades = new HashMap<>();
                    extraHeades.put("Referer", "https://www.exam-site.example");
                    view.loadUrl(url, extraHeades);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                String titlePage = view.getTitle();
                // A fixed post_title is always shown. Without one, the page title is used only if
                // it is non-empty, so a blank title does not clear the text.
                if (TextUtils.isEmpty(post_title)) {
                    if (!TextUtils.isEmpty(titlePage))
                        titleText.setText(titlePage);
                } else {
                    titleText.setText(post_title);
                }
                LogUtils.i("onPageFinished = " + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                LogUtils.i("onPageStarted = " + url);

            }

        });
        //JS对接
        webView.addJavascriptInterface(new ShareJsInterfacce(), "injectedObject");

    }

    /**
     * Forwards the link from the page to ShareUtil with a fixed type code of 16.
     */
    private void shareKanJia(String url){
        ShareUtil.getInstance(this).shareWeChatAndQQ(16, url);
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title-bar back button walks the page history first and closes the screen
                // only when there is none.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    //是否全屏
    public boolean inCustomView() {
        return (xCustomView != null);
    }

    //退出全屏后重新显示
    public void hideCustomView() {
        // Leaves full screen through the chrome client's own routine, then locks the screen to
        // portrait.
        xwebchromeclient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
        // Keeps landscape if full-screen video asked for it; any other orientation is reset to
        // portrait.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers pauses JavaScript timers for all WebViews in the process, not just this one,
        // and onResume turns them back on.
        webView.pauseTimers();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loads a blank page, stops loading and detaches both clients before destroy, so that no
        // callback reaches the activity after teardown.
        webView.loadUrl("about:blank");
        webView.clearHistory();
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;
    }

    @Override
    public void onBackPressed() {
        //全屏  修改为全屏回退
        if (inCustomView()) {
            // Full screen is left first; later presses step back through history and finally close
            // the activity.
            hideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    //隐藏虚拟按键，并且全屏
    private void hideSystemUI() {
        // The immersive-sticky flags need API 19, so older devices keep their system bars.
        if ((Build.VERSION.SDK_INT) >= 19) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |   //0x00001000 黏性沉浸式
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    //恢复状态条
    private void showSystemUI() {
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Puts the system bars back; the light-status-bar flag replaces every immersive flag set
        // earlier.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 处理标题和全屏视频播放
     */
    public class myWebChromeClient extends WebChromeClient {
        /**
         * Inflated on first request and then reused for each later video load.
         */
        private View xprogressvideo;

        @Override
        public void onReceivedTitle(WebView view, String title) {

            super.onReceivedTitle(view, title);
            //设置标题
            if (TextUtils.isEmpty(post_title)) {
                // A fixed post_title takes priority over the title the page reports.
                titleText.setText(title);
            } else {
                //设置标题
                titleText.setText(post_title);
            }
        }

        //播放网络视频时全屏会被调用的方法
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // Landscape is requested before the guard, so a refused request still rotates the
            // screen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (xCustomView != null || view.getParent() != null) {
                // Already in full screen, just return
                callback.onCustomViewHidden();
                // A second custom view, or one that already has a parent, is refused at once by
                // reporting it hidden.
                return;
            }
            //隐藏标题栏 状态栏
            ((FrameLayout) getWindow().getDecorView()).addView(view,
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            // Stored so that onHideCustomView can remove this view and notify the callback.
            xCustomView = view;
            xCustomViewCallback = callback;
            hideSystemUI();
            topTittle.setVisibility(View.GONE);
        }

        // 视频播放退出全屏会被调用的
        @Override
        public void onHideCustomView() {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Returns early when not in full screen, so hideCustomView and repeated hide calls are
            // harmless.
            if (xCustomView == null) {// 不是全屏播放状态
                return;
            }
            showSystemUI();
            // Remove the custom view from its container.
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            decor.removeView(xCustomView);
            xCustomView = null;
            // The callback runs after the view is removed, so the WebView can restore its inline
            // player.
            xCustomViewCallback.onCustomViewHidden();
            topTittle.setVisibility(View.VISIBLE);
        }

        // 视频加载时进程loding
        @Override
        public View getVideoLoadingProgressView() {
            if (xprogressvideo == null) {
                LayoutInflater inflater = LayoutInflater.from(MyWebKanJiaActivity.this);
                xprogressvideo = inflater.inflate(R.layout.loading_dialog, null);
            }
            return xprogressvideo;
        }
    }

    /**
     * js 调用安卓的接口
     */
    public class ShareJsInterfacce {

        /**
         * Bridge methods run on a WebView background thread, not the UI thread.
         */
        @JavascriptInterface
        public void shareMessage(String url) {
            LogUtils.i("shareMessage - " + url);
            shareKanJia(url);
        }

        @JavascriptInterface
        public void kanjiaSucess(){
            LogUtils.i("kanjiaSucess");
            // The launching screen receives RESULT_OK once this activity finishes.
            setResult(RESULT_OK);
        }

    }

}

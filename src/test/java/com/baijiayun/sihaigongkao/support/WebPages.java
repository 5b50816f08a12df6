package com.baijiayun.sihaigongkao.support;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * A WebView that loads its pages from the stand-in backend (use with @Config(shadows = WebPages.class)):
 * a page the app asks of the backend base URL is fetched as asked (any other URL loads nothing); the
 * clients then hear of the page as a WebView tells them: page started, its title, finished.
 */
@Implements(WebView.class)
public class WebPages extends ShadowWebView {
    @RealObject
    private WebView real;
    private String title;
    private String text;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        if (url == null || !url.startsWith(com.example.desin.httplib.appconfig.BaseAppConfig.getBaseUrl())) return;
        String html;
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            html = response.isSuccessful() ? response.body().string() : "";
        } catch (java.io.IOException e) {
            html = "";
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<title>(.*?)</title>").matcher(html);
        String pageTitle = m.find() ? m.group(1) : "";
        String pageText = html.replaceAll("(?s)<head>.*</head>", "").replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim();
        new Handler(Looper.getMainLooper()).post(() -> {
            title = pageTitle;
            text = pageText;
            if (getWebViewClient() != null) getWebViewClient().onPageStarted(real, url, null);
            if (getWebChromeClient() != null && !pageTitle.isEmpty()) getWebChromeClient().onReceivedTitle(real, pageTitle);
            if (getWebViewClient() != null) getWebViewClient().onPageFinished(real, url);
        });
    }

    @Implementation
    @Override
    protected String getTitle() {
        return title;
    }


    /** The text of the page the screen's web view shows. */
    public static String textOf(android.app.Activity activity) {
        WebView view = find(activity.getWindow().getDecorView());
        return ((WebPages) org.robolectric.shadow.api.Shadow.extract(view)).text;
    }

    private static WebView find(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}

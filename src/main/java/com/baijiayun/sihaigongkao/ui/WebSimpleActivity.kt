/*
 * Shows one URL from the intent inside a WebView that is built at runtime and placed in a
 * container. The intent's title is shown first, and the page's own title replaces it once the page
 * reports a non-blank one. A loading dialog stays up until a page finishes loading. Links open in
 * the same view, and onDestroy stops the view and detaches it. startSimpleWeb builds the intent
 * with the two extras that initView reads.
 */
package com.baijiayun.sihaigongkao.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import by.kirich1409.viewbindingdelegate.viewBinding
import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.base.BaseVmActivity
import com.baijiayun.sihaigongkao.databinding.ActivityWebSimpleBinding
import com.example.desin.httplib.appconfig.BaseAppConfig
import com.wangxiao.baselib.util.LogUtils

class WebSimpleActivity : BaseVmActivity(R.layout.activity_web_simple) {

    private val binding: ActivityWebSimpleBinding by viewBinding(ActivityWebSimpleBinding::bind)

    override fun createObserver() {}

    override fun setListener() {}

    /**
     * Holds the view made in loadWeb so that onDestroy can stop it and detach it. It stays null
     * when no URL was given.
     */
    private var mWeb: WebView? = null

    override fun initView(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("url")
        val titleStr = intent.getStringExtra("titleStr").orEmpty()
        // With a missing or blank URL, no WebView is made and no loading dialog is shown; only the
        // top bar is set up.
        if (!url.isNullOrBlank()) {
            loadWeb(url)
        }
        binding.topBarView.showLBackATitle({ finish() }, titleStr)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWeb(url: String) {
        showLoadingDialog("加载中...")
        LogUtils.d("web simple url = $url")
        val webView = WebView(this)
        // Emptying the container first means it only ever holds the newly made view.
        binding.flContainer.removeAllViews()
        binding.flContainer.addView(
            webView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            loadsImagesAutomatically = true
            // Pages served over HTTPS will not load HTTP sub-resources such as images or scripts.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            blockNetworkImage = false
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (!title.isNullOrBlank()) {
                    // This can run after initView has set titleStr, so the page title wins over
                    // the intent's title.
                    binding.topBarView.setTitleText(title)
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideLoadingDialog()
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true after loading the URL here keeps every link inside this WebView
                // instead of passing it to another app.
                view.loadUrl(url)
                return true
            }
        }
        // The address loaded is what BaseAppConfig.resolve returns, not the raw extra; the log
        // line above records the raw value.
        webView.loadUrl(BaseAppConfig.resolve(url))
        mWeb = webView
    }

    override fun onDestroy() {
        mWeb?.run {
            stopLoading()
            clearHistory()
            (parent as? ViewGroup)?.removeAllViews()
        }
        mWeb = null
        super.onDestroy()
    }

    companion object {
        fun startSimpleWeb(context: Context, url: String, titleStr: String?) {
            val intent = Intent(context, WebSimpleActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("titleStr", titleStr)
            context.startActivity(intent)
        }
    }
}

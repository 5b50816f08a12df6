/*
 * Exports a web page to a PDF file through a headless fragment. startDownload loads the URL by
 * GET, or by POST when bytes are given, in an offscreen WebView. When the page finishes, the
 * fragment opens the target file and drives the WebView's PrintDocumentAdapter by hand: onStart,
 * then onLayout, and after layout succeeds, onWrite into the same descriptor. descriptor, ranges
 * and printAdapter carry state between these asynchronous steps. The layout and write callbacks
 * are runtime-generated proxies, because app code cannot subclass these callback classes directly.
 * On a successful write the caller's listener runs.
 */
package com.baijiayun.sihaigongkao.exercise

import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.android.dx.stock.ProxyBuilder
import com.wangxiao.baselib.util.LogUtils
import com.bralabex.wheateandtest.bease.BaseActivity
import java.io.File
import java.lang.reflect.InvocationHandler

/**
 * html 转 pdf
 */
class WebToPdfFragment : Fragment() {

    /**
     * Holds the offscreen WebView from its creation until the onPageFinished finally block or
     * printEnd clears it.
     */
    private var mWebView: WebView? = null
    private var mListener: (() -> Unit)? = null
    private var downloadUrl: String = ""
    private var saveFolder: File? = null
    private var fileName: String? = null
    /**
     * When non-null, this is the POST body; otherwise the page is fetched with GET.
     */
    private var bytes: ByteArray? = null

    /**
     * Opened in webPdf and closed by whichever path ends the export: an exception, a failed
     * layout, or the write callback.
     */
    private var descriptor: ParcelFileDescriptor? = null
    private var ranges: Array<PageRange>? = null
    private var printAdapter: PrintDocumentAdapter? = null

    /**
     * 开始下载
     * @param bytes  post方式时需要加上该参数
     */
    @JvmOverloads
    fun startDownload(
        url: String?,
        folder: File,
        listener: (() -> Unit)? = null,
        fileName: String? = "",
        bytes: ByteArray? = null,
    ) {
        // A null url becomes "", which fails the check below, so nothing starts.
        downloadUrl = url ?: ""
        saveFolder = folder
        this.fileName = fileName
        this.mListener = listener
        this.bytes = bytes

        LogUtils.d("downloadUrl  = $downloadUrl")
        LogUtils.d("saveFolder  = ${saveFolder?.absolutePath}")
        LogUtils.d("fileName  = $fileName")
        LogUtils.d("activity  = $activity")

        // The export runs only if every condition holds, because the dialog and toast helpers cast
        // activity to BaseActivity. If any fails, the call does nothing and the listener never
        // fires.
        if (downloadUrl.isNotEmpty() && saveFolder != null && activity is BaseActivity) {
            createWebAndDownload()
        }
    }

    private fun createWebAndDownload() {
        // The dialog stays up from here until the page-finished handler or one of the print
        // callbacks hides it.
        showLoadingDialog()

        mWebView = WebView(requireContext()).apply {
            val settings = settings
            settings.setJavaScriptEnabled(true)
            settings.setUseWideViewPort(true)
            settings.setLoadWithOverviewMode(true)
            settings.setSupportZoom(false) //不支持缩放
            settings.setBuiltInZoomControls(true)
            settings.setDisplayZoomControls(false)
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            if (Build.VERSION.SDK_INT >= 21) {
                settings.mixedContentMode = 0
            }

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    val title = view.title
                    LogUtils.i("print pdf web title =$title")

                    try {
                        // With no fileName, the name is the page title with '/' replaced so it
                        // cannot form a subfolder, plus the current time. For example, "A/B"
                        // becomes "A_B_1700000000000"; a null title gives "null_…".
                        webPdf(
                            webView = view,
                            title = if (fileName.isNullOrEmpty()) title?.replace('/', '_') + "_" + System.currentTimeMillis() else fileName!!
                        )
                    } catch (e: Exception) {
                        // Exceptions from creating the file, opening the descriptor, or
                        // onStart/onLayout land here. The descriptor is closed so the file handle
                        // is released.
                        LogUtils.e("导出出错 " + e.localizedMessage)
                        descriptor?.close()
                        hideLoadingDialog()
                        showToast("导出异常,请稍后重试")
                    } finally {
                        hideLoadingDialog()
                        LogUtils.d("print finally")
                        mWebView = null
                    }
                }
            }

            // bytes is non-null only when the caller passed a POST body.
            if (bytes == null) {
                loadUrl(downloadUrl)
            } else {
                postUrl(downloadUrl, bytes!!)
            }
        }
    }

    private fun webPdf(webView: WebView, title: String) {
        saveFolder!!.let { file ->
            if (!file.exists()) {
                file.mkdirs()
            }
            val cachePdf = "$title.pdf"
            val pdfFile = File(file, cachePdf)
            // createNewFile does nothing if the file exists; MODE_TRUNCATE then empties it, so an
            // export with the same name overwrites the old PDF.
            pdfFile.createNewFile()

            descriptor = ParcelFileDescriptor.open(
                pdfFile,
                ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_TRUNCATE
            )

            // The export prints A4 pages at 300 dpi in colour with zero margins. The same
            // attributes are passed as both the old and new attributes to onLayout.
            val mediaSize = PrintAttributes.MediaSize.ISO_A4
            val resolution = PrintAttributes.Resolution(
                /* id = */ requireContext().packageName,
                /* label = */ "print",
                /* horizontalDpi = */ 300,
                /* verticalDpi = */ 300
            )
            val margins = PrintAttributes.Margins(0, 0, 0, 0)
            val printAttributes = PrintAttributes.Builder()
                .setMediaSize(mediaSize)
                .setResolution(resolution)
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                .setMinMargins(margins)
                .build()
            ranges = arrayOf(PageRange.ALL_PAGES)

            printAdapter = webView.createPrintDocumentAdapter()
            // The print adapter contract requires onStart before onLayout, and layout must finish
            // before onWrite.
            printAdapter!!.onStart()

            printAdapter!!.onLayout(printAttributes, printAttributes, CancellationSignal(),
                getLayoutResultCallback(InvocationHandler { proxy, method, args ->
                    LogUtils.d("print invoke ")
                    // The proxy routes every callback method here. Only onLayoutFinished counts as
                    // success; onLayoutFailed or onLayoutCancelled take the else branch. The
                    // handler returns null because these callback methods return void.
                    if (method.name == "onLayoutFinished") {
                        onLayoutSuccess()
                    } else {
                        LogUtils.d("print 失败")
                        descriptor?.close()
                        hideLoadingDialog()
                        showToast("导出失败,请重试")
                    }
                    null
                }), Bundle()
            )
        }
    }

    private fun onLayoutSuccess() {
        // Writing is the last step, so every outcome hides the dialog and closes the descriptor
        // before the listener runs on success only.
        val write = getWriteResultCallback(InvocationHandler { proxy, method, args ->
            hideLoadingDialog()
            descriptor?.close()
            LogUtils.d("print onLayoutSuccess ")
            if (method.name == "onWriteFinished") {
                mListener?.invoke()
            } else {
                showToast("导出失败,请重试")
            }
            null
        })
        // Writes all pages into the descriptor opened on pdfFile in webPdf.
        printAdapter!!.onWrite(ranges, descriptor, CancellationSignal(), write)
    }

    /**
     * 打印完成，恢复变量和内存处理
     */
    private fun printEnd() {
        // Drops the export state so the fragment holds no WebView, adapter or listener after
        // detaching.
        mWebView = null
        downloadUrl = ""
        saveFolder = null
        descriptor = null
        ranges = null
        printAdapter = null
        mListener = null
        fileName = null
    }

    /**
     * 通过动态代理创建PrintDocumentAdapter.LayoutResultCallback
     */
    fun getLayoutResultCallback(invocationHandler: InvocationHandler): PrintDocumentAdapter.LayoutResultCallback {
        // ProxyBuilder generates a subclass at runtime, and every method call on it is passed to
        // invocationHandler.
        return ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback::class.java)
            .handler(invocationHandler)
            .build() as PrintDocumentAdapter.LayoutResultCallback
    }

    /**
     * 通过动态代理创建PrintDocumentAdapter.WriteResultCallback
     */
    fun getWriteResultCallback(invocationHandler: InvocationHandler): PrintDocumentAdapter.WriteResultCallback {
        return ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback::class.java)
            .handler(invocationHandler)
            .build() as PrintDocumentAdapter.WriteResultCallback
    }

    override fun onDetach() {
        // State is cleared when the fragment leaves its activity.
        printEnd()
        super.onDetach()
        LogUtils.d("WebToPdfFragment onDetach")
    }

    companion object {
        fun getInstance(activity: AppCompatActivity): WebToPdfFragment {
            val fragmentManager = activity.supportFragmentManager
            // The tag lookup reuses an existing instance. commitNow adds a new fragment
            // synchronously, so activity is already set when startDownload checks it.
            return fragmentManager.findFragmentByTag("HtmlToPdfFragment") as WebToPdfFragment?
                ?: WebToPdfFragment()
                    .also { fragment ->
                        fragmentManager
                            .beginTransaction()
                            .add(fragment, "HtmlToPdfFragment")
                            .commitNow()
                    }
        }
    }

    /**
     * The cast relies on the host being a BaseActivity, which startDownload verified before any
     * export began.
     */
    private fun showLoadingDialog() {
        (activity as BaseActivity).showLoadingDialog("下载中...")
    }

    private fun hideLoadingDialog() {
        (activity as BaseActivity).hideLoadingDialog()
    }

    private fun showToast(msg: String) {
        (activity as BaseActivity).showToast(msg)
    }

}

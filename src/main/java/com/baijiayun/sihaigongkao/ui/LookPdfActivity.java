/*
 * Opens a local PDF file in a PDFView, titled with a name passed in the intent. onCreate reads the
 * name, the path and an isShare flag, then calls initView. initView starts loading the file and
 * chooses the top bar: with isShare it adds a share button that sends the file through a
 * FileProvider URI, otherwise it shows only a back button. A loading dialog opens before loading
 * and closes in loadComplete on success or in the error listener on failure.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.baijiayun.sihaigongkao.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BaseActivity;

import java.io.File;

public class LookPdfActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {
    private TopBarView top_view;
    private PDFView pdfView;
    private String PdfN;
    private String PdfP;
    private boolean isShare;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_look_pdf);
        // Both extras are read before initView is called, because initView uses them right away.
        PdfN=getIntent().getStringExtra("PdfName");
        PdfP=getIntent().getStringExtra("PdfPath");
        // Defaults to false, so callers that send no flag get the plain back-and-title bar.
        isShare = getIntent().getBooleanExtra("isShare", false);
        initView(savedInstanceState);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        top_view=getViewById(R.id.top_view);
        pdfView=getViewById(R.id.pdfView);
        displayFromFile1(PdfP,PdfN);
        if (isShare){
            // The first listener is the back action and finishes the activity; the second builds
            // and sends the share intent.
            top_view.showRMore(PdfN, R.drawable.share_black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent textIntent = new Intent();
                    textIntent.setAction(Intent.ACTION_SEND);
                    textIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    textIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The read grant lets the receiving app open the content URI, since it is
                    // given a URI and not the file path.
                    textIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // getUriForFile resolves the file against the FileProvider registered under
                    // this authority, the package name plus ".fileprovider".
                    String authority = getPackageName() + ".fileprovider";
                    Uri uri = FileProvider.getUriForFile(LookPdfActivity.this, authority, new File(PdfP));
                    textIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // The wildcard type lets any app that accepts a stream appear in the chooser.
                    textIntent.setType("*/*");
                    // If starting the chooser throws, the exception is caught and a toast is shown
                    // in place of a crash.
                    try {
                        // 弹出系统分享选择页面
                        startActivity(Intent.createChooser(textIntent, "分享到"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("没有找到可以分享的应用！");
                    }
                }
            });
        }else {
            top_view.showLBackATitle(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, PdfN);
        }

    }
    private void displayFromFile1(String PDFPath, String docNameE) {
        // The dialog opened here is closed on one of two paths: loadComplete on success, or the
        // onError listener on failure.
        showProgress();
        LogUtils.e("pdf地址", PDFPath);
        pdfView.fromFile(new File(PDFPath))
                .defaultPage(0) // 设置默认显示第几页
                .onPageChange(this)// 设置翻页监听
                .onLoad(this)// 设置加载监听
                .onDraw(this)// 绘图监听，用于自定义绘图
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        hideProgress();
                        ToastUtil.showToast(LookPdfActivity.this, "加载失败");
                    }
                })
                .swipeHorizontal(false)// 设置翻页的模式是否为横向
                .enableAnnotationRendering(true) // 渲染注释
                .enableSwipe(true)
                .load();
    }
    /**
     * PDFView calls this through OnLoadCompleteListener once the document is loaded, passing its
     * page count, which is not used here.
     */
    public void loadComplete(int nbPages) {
        ToastUtil.showToast(this,"加载完成");
        hideProgress();
    }
    private void showProgress() {
        showLoadingDialog("加载中....");
    }
    private void hideProgress() {
        hideLoadingDialog();
    }

    /**
     * Registered through onDraw and onPageChange in displayFromFile1, but both callbacks do
     * nothing.
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }
}

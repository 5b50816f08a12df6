/*
 * Shows a course package's name, sold count and price, and renders its HTML description in a
 * MyWebView. The PackDetailBean comes from the arguments set by newInstance. Views are bound by
 * ButterKnife before initView reads the bean and fills them. After each page load,
 * MyTextViewWebViewClient injects a script that passes the source of any tapped image to a page
 * object named imagelistener.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.PackageCourseInfoBean;
import com.baijiayun.sihaigongkao.view.MyWebView;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpFragment;

public class PackageCourseInfoFragment extends MvpFragment {

    @BindView(R.id.pachage_info_title)
    TextView titleTv;
    @BindView(R.id.pachage_info_person_num)
    TextView personNumTv;
    @BindView(R.id.pachage_info_price)
    TextView priceTv;
    @BindView(R.id.pachage_info_wb)
    MyWebView courseWeb;
    private PackageCourseInfoBean.PackDetailBean packDetailBean;

    @Override
    protected BasePreaenter onCreatePresenter() {
        return null;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    public static PackageCourseInfoFragment newInstance(PackageCourseInfoBean.PackDetailBean packDetailBean) {
        Bundle args = new Bundle();
        args.putSerializable("detailBean", packDetailBean);
        PackageCourseInfoFragment fragment = new PackageCourseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_package_course_info);
        // Must run before initView, because initView writes to the bound views.
        ButterKnife.bind(this, contentView);
        initView();
        initListener();
    }

    @Override
    public void initView() {
        super.initView();
        packDetailBean = (PackageCourseInfoBean.PackDetailBean) getArguments().getSerializable("detailBean");
        titleTv.setText(packDetailBean.getPack_name());
        personNumTv.setText(packDetailBean.getSold_number_front());
        priceTv.setText(packDetailBean.getCost_price());
        // The description is wrapped by getHtmlData and loaded as an HTML string with no base URL.
        courseWeb.loadDataWithBaseURL(null, getHtmlData(packDetailBean.getPack_detail()), "text/html", "UTF-8", null);
        courseWeb.setWebViewClient(new MyTextViewWebViewClient());
    }

    /**
     * Example: the body "<p>a</p><img src=x>" becomes the head markup, then that body, then the
     * closing tags. The viewport meta sizes the page to the device width and turns off pinch zoom,
     * and the img rule shrinks wide images to fit that width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    public void initListener() {

    }

    /**
     * JavaScript is switched on at both page start and page finish, so the script injected in
     * onPageFinished can run.
     */
    public class MyTextViewWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, final String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // Runs after the page has finished loading, so the script can find every img element.
            addImageClickListener(view);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }


        // Hands the source of a clicked image to the page's image listener
        private void addImageClickListener(WebView webView) {
            // The page must expose an object named imagelistener, because this class does not add
            // one to the web view.
            webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); " + "for(var i=0;i<objs.length;i++) " + "{"
                    + " objs[i].onclick=function()  " + "{  " + " window.imagelistener.openImage(this.src);  " + "} " + "}" + "})()");
        }

    }
}

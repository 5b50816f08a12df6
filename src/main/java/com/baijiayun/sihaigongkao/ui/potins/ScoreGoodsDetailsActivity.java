/*
 * Shows one exchangeable item named by the "goods_id" Intent extra. ScoreGoodsPresenter.goodsView
 * loads it, and the goodsView callback stores the bean and fills the image, name, point cost, an
 * HTML details page in a WebView, and the action button. The stored bean's is_pay value decides
 * the button: "1" opens ScoreOrderActivity for a result, "2" opens the matching course screen, and
 * any other value shows not_pay_info. A RESULT_OK from the order screen is passed back to this
 * screen's caller and closes it. onDestroy detaches and tears down the WebView.
 */
package com.baijiayun.sihaigongkao.ui.potins;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ScoreGoodsDetailsBean;
import com.baijiayun.sihaigongkao.bean.ScoreGoodsListBean;
import com.baijiayun.sihaigongkao.mvp.contract.ScoreGoodsContract;
import com.baijiayun.sihaigongkao.mvp.presenter.ScoreGoodsPresenter;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.FaceCourseInfoNActivity;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.GlideApp;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ScoreGoodsDetailsActivity extends MvpActivity<ScoreGoodsPresenter> implements ScoreGoodsContract.View {

    private TopBarView top_bar;
    private ImageView iv_pic;
    private TextView tv_goods_name;
    private TextView tv_goods_num;
    private TextView tv_sold;
    private WebView webView_detail;
    private TextView tv_action;
    /**
     * Stays null until the goodsView callback runs, and the action click handler checks for that.
     */
    private ScoreGoodsDetailsBean bean;
    private String goods_id;

    @Override
    protected ScoreGoodsPresenter onCreatePresenter() {
        return new ScoreGoodsPresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_score_goods_details);
        top_bar = findViewById(R.id.top_bar);
        iv_pic = findViewById(R.id.iv_pic);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_num = findViewById(R.id.tv_goods_num);
        tv_sold = findViewById(R.id.tv_sold);
        webView_detail = findViewById(R.id.webView_detail);
        tv_action = findViewById(R.id.tv_action);
        goods_id = getIntent().getStringExtra("goods_id");
        mPresenter.goodsView(goods_id);
        WebSettings mWebSettings = webView_detail.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以上禁止 https 页面加载 http 内容
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @Override
    protected void setListener() {
        top_bar.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        },"商品详情");
        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that come before the item data arrives are ignored.
                if (bean == null){
                    return;
                }
                if (TextUtils.equals("1", bean.getIs_pay())){
                    Intent intent = new Intent(ScoreGoodsDetailsActivity.this,ScoreOrderActivity.class);
                    intent.putExtra("goods", bean);
                    // Request code 99 is the one onActivityResult checks for.
                    startActivityForResult(intent,99);
                }else if (TextUtils.equals("2", bean.getIs_pay())){
                    String course_id = bean.getCourse_id();
                    String course_type = bean.getCourse_type();
                    Intent intent = new Intent();
                    // Course types "1", "2" and "6" open CourseInfoActivity with id and type. Type
                    // "3" opens FaceCourseInfoNActivity with the id as "FaceId". Any other type
                    // does nothing.
                    if (TextUtils.equals("1", course_type) || TextUtils.equals("2", course_type) || TextUtils.equals("6", course_type)){
                        intent.putExtra("courseId", course_id);
                        intent.putExtra("course_type", course_type);
                        intent.setClass(ScoreGoodsDetailsActivity.this, CourseInfoActivity.class);
                        startActivity(intent);
                    }else if (TextUtils.equals("3", course_type)){ // 面授
                        intent.putExtra("FaceId", course_id);
                        intent.setClass(ScoreGoodsDetailsActivity.this, FaceCourseInfoNActivity.class);
                        startActivity(intent);
                    }
                }else{
                    // Any is_pay other than "1" or "2", including null, shows the server's reason
                    // text instead of navigating.
                    showToast(bean.getNot_pay_info());
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == RESULT_OK){
            // A completed exchange is reported to whichever screen opened this one, and this
            // screen closes because its details are now out of date.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void goodsView(ScoreGoodsDetailsBean bean) {
        this.bean = bean;
        Drawable drawable = ContextCompat.getDrawable(ScoreGoodsDetailsActivity.this, R.drawable.ic_score);
        // setCompoundDrawables draws using the bounds already set on the drawable, so a 16dp
        // square must be set here or the icon would not be sized.
        drawable.setBounds(0, 0,
                UIUtil.dip2px(ScoreGoodsDetailsActivity.this,16),
                UIUtil.dip2px(ScoreGoodsDetailsActivity.this,16));
        tv_goods_num.setCompoundDrawables(drawable, null, null, null);
        GlideApp.with(ScoreGoodsDetailsActivity.this).load(bean.getCourse_img()).placeholder(R.drawable.img_place_course_details).into(iv_pic);
        tv_goods_name.setText(bean.getCourse_name());
        tv_goods_num.setText(bean.getScore());
        String details_url = bean.getDetails_url();
        // With no URL the WebView stays blank. Setting a WebViewClient makes links inside the page
        // load in this WebView and not in an outside browser.
        if (!TextUtils.isEmpty(details_url)) {
            webView_detail.setWebChromeClient(new WebChromeClient());
            webView_detail.setWebViewClient(new WebViewClient());
            webView_detail.loadUrl(details_url);
        }
        // "2" keeps the button enabled with the label "已兑换" so it can still open the exchanged
        // course. Any other value disables it and shows not_pay_info as the label.
        if (TextUtils.equals("1", bean.getIs_pay())){
            tv_action.setText("立即兑换");
            tv_action.setEnabled(true);
        }else if (TextUtils.equals("2", bean.getIs_pay())){
            tv_action.setText("已兑换");
            tv_action.setEnabled(true);
        }else{
            tv_action.setEnabled(false);
            tv_action.setText(bean.getNot_pay_info());
        }
    }

    @Override
    public void score_pay(boolean orderId) {

    }

    @Override
    public void goodsList(ScoreGoodsListBean bean) {

    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) webView_detail.getParent()).removeView(webView_detail);
        webView_detail.stopLoading();
        webView_detail.removeAllViews();
        webView_detail.destroy();
        super.onDestroy();
    }


}

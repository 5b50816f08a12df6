/*
 * Shows one article with its comment thread and lets the user comment, like, favourite and share
 * it. The presenter drives loading: initView asks for the article and the first comment page, and
 * the results come back through the view callbacks. TestInfoSuccess fills a list header and, when
 * the article has a URL, sets up and loads the WebView. The web client's page-finished callback
 * reloads comments from page 0. The fields page and mPendingRefreshes are shared by refreshData,
 * loadmoreData and showCommentData, and together they decide whether a response replaces the list
 * or extends it.
 */
package com.baijiayun.sihaigongkao.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CommentReplyAdapter;
import com.baijiayun.sihaigongkao.bean.ArticleCommentListBean;
import com.baijiayun.sihaigongkao.bean.TestInfoBean;
import com.baijiayun.sihaigongkao.dialog.CommentDialog;
import com.baijiayun.sihaigongkao.dialog.CommentMoreDialog;
import com.baijiayun.sihaigongkao.mvp.contract.TestInfoContract;
import com.baijiayun.sihaigongkao.mvp.presenter.TestInfoPresenter;
import com.baijiayun.sihaigongkao.share.ShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.views.HintDialog;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestInfoActivity extends MvpActivity<TestInfoPresenter> implements TestInfoContract.TestInfoView {


    private TopBarView rl_title;
    private TextView testTitle, testDate, comment, tv_comment_count, tv_name;
    private WebView testWeb;
    private ImageView iv_pic, iv_collect, iv_zan, iv_share;
    /**
     * Both come from intent extras. show_type 1 hides the date line. type is passed on to the
     * comment detail screen and to comment deletion.
     */
    private int show_type, type;
    private String b_id,CourseTiltle;
    private RecyclerView recyclerview;
    private CommentDialog commentDialog;
    private SmartRefreshLayout refreshLayout;

    private boolean mIsPageLoading;
    private List<ArticleCommentListBean.DataBean> mCommentData;
    private CommentReplyAdapter mAdapter;
    /**
     * The index of the next comment page to request. refreshData resets it to 0 and each
     * showCommentData call advances it. The presenter can also overwrite it through
     * setCurrentPage.
     */
    private int page = 0;
    /** Page-0 requests sent by refreshData whose responses have not arrived yet. */
    private int mPendingRefreshes = 0;
    private ConstraintLayout fl_comment_icon;
    /**
     * Stays null until TestInfoSuccess receives an article. While it is null, the comment,
     * favourite, like, jump and share clicks do nothing.
     */
    private TestInfoBean.DataBean data;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_test_info);
        rl_title = getViewById(R.id.update_title);
        rl_title.showLBackATitle(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        }, "");
        comment = getViewById(R.id.comment);
        fl_comment_icon = getViewById(R.id.fl_comment_icon);
        tv_comment_count = getViewById(R.id.tv_comment_count);
        iv_collect = getViewById(R.id.iv_collect);
        iv_zan = getViewById(R.id.iv_zan);
        iv_share = getViewById(R.id.iv_share);
        refreshLayout = getViewById(R.id.refreshLayout);
        // Pull-to-refresh is off, so this layout only triggers load-more. Full reloads come only
        // from code that calls refreshData.
        refreshLayout.setEnableRefresh(false);
        recyclerview = getViewById(R.id.recyclerview);
        // The article header is installed as the adapter header, so the article and its comments
        // scroll together in one list.
        View headView = LayoutInflater.from(this).inflate(R.layout.test_info_audio_header, null);
        testTitle = headView.findViewById(R.id.test_info_title);
        iv_pic = headView.findViewById(R.id.iv_pic);
        tv_name = headView.findViewById(R.id.tv_name);
        testDate = headView.findViewById(R.id.test_info_date);
        testWeb = headView.findViewById(R.id.test_info_web);
        b_id = getIntent().getStringExtra("b_id");
        show_type=getIntent().getIntExtra("show_type",0);
        type = getIntent().getIntExtra("type", 0);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(null);
        mCommentData = new ArrayList<>();
        mAdapter = new CommentReplyAdapter(mCommentData, this, false);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setHeaderView(headView);
        mAdapter.setHeaderAndEmpty(true);
        if(show_type==1){
            testDate.setVisibility(View.GONE);
        }else{
            testDate.setVisibility(View.VISIBLE);
        }
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The article and the first comment page are requested side by side. Comments are loaded
        // again from page 0 once the web page finishes.
        mPresenter.getTestInfo(b_id);
        refreshData();
    }


    @Override
    protected void setListener() {
        if (mAdapter != null) {
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The click position is used directly as an index into mCommentData.
                ArticleCommentListBean.DataBean dataBean = mCommentData.get(position);
                if (view.getId() == R.id.item_tv_delete) {
                    showDeleteDialog(dataBean.getCommId());
                } else if (view.getId() == R.id.item_iv_more) {
                    showMoreDialog(dataBean.getCommId());
                }
            });
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(TestInfoActivity.this, CommentDetailActivity.class);
                intent.putExtra("data", mCommentData.get(position));
                intent.putExtra("type", type);
                startActivityForResult(intent, 99);
            });
            // The state sent is the inverse of the current one. A comment that is already liked
            // sends "0", and one that is not sends "1".
            mAdapter.setOnUserLikeListener((isLike, commId) -> {
                String state;
                if (isLike) {
                    state = "0";
                } else {
                    state = "1";
                }
                mPresenter.setUserArticleLike(b_id, commId, state, "1");
            });
        }
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadmoreData());
        comment.setOnClickListener(v -> {
            if (data == null) return;
            commentDialog = new CommentDialog(TestInfoActivity.this, "请输入您的评论", s -> {
                if (data != null) mPresenter.publishComment(s, b_id);
                return null;
            });
            commentDialog.show();
        });
        iv_collect.setOnClickListener(v -> {
            if (data != null) {
                int state;
                // A stored 1 means favourited, so a tap sends 2. Any other value sends 1. The
                // local flag and the icon change before the request goes out, so the screen
                // responds at once.
                if (data.getIs_fav() == 1) {
                    state = 2;
                } else {
                    state = 1;
                }
                data.setIs_fav(state);
                iv_collect.setImageResource(state == 1 ? R.drawable.ic_news_collect_select : R.drawable.ic_news_collect);
                mPresenter.articleFav(b_id,state);
            }
        });
        iv_zan.setOnClickListener(v -> {
            if (data != null) {
                int state;
                // This uses the same toggle as the favourite: 1 becomes 2, and anything else
                // becomes 1. The icon is updated right away.
                if (data.getIs_like() == 1) {
                    state = 2;
                } else {
                    state = 1;
                }
                data.setIs_like(state);
                iv_zan.setImageResource(state == 1 ? R.drawable.ic_zan_selected : R.drawable.ic_zan_normal);
                mPresenter.articleLikes(b_id,state);
            }
        });
        fl_comment_icon.setOnClickListener(v -> {
            if (data == null) return;
            // Position 0 is the article header, so position 1 is the first comment.
            recyclerview.scrollToPosition(1);
        });
        iv_share.setOnClickListener(v -> {
            if (data != null) ShareUtil.getInstance(this).shareUrlNet(7, b_id, CourseTiltle);
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Only TestInfoSuccess calls this, and only when the article URL is not empty. Until then the
     * WebView's visibility is whatever the layout gives it.
     */
    private void initWebView() {
        testWeb.setVisibility(View.VISIBLE);
        WebSettings settings = testWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(false);
        testWeb.setWebChromeClient(new WebChromeClient());
        testWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this same WebView, and returning true tells the
                // WebView the navigation is handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mIsPageLoading = true;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // When a page finishes, the loading dialog and load-more state are cleared and
                // comments are reloaded from page 0. Each finished navigation inside the view
                // starts the list over.
                super.onPageFinished(view, url);
                mIsPageLoading = false;
                hidLoadDiaLog();
                refreshData();
            }

        });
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings webSettings = testWeb.getSettings();
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected TestInfoPresenter onCreatePresenter() {
        return new TestInfoPresenter(this);
    }

    /**
     * Each call adds one pending refresh. For example, initView and onPageFinished both call this,
     * so the count reaches 2. The first response sets page to 0, replaces the list and leaves the
     * count at 1. The second response resets page to 0 again, so it replaces the list instead of
     * being appended as page 1.
     */
    private void refreshData() {
        page = 0;
        mPendingRefreshes++;
        loadmoreData();
    }

    private void loadmoreData() {
       // The request uses whatever page currently holds. Only showCommentData and setCurrentPage
       // change page.
       mPresenter.getCommentData(page,b_id);
    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void TestInfoSuccess(TestInfoBean bean) {
        // data is assigned before the null check. A null payload therefore clears any earlier
        // article and turns off the click handlers.
        data = bean.getData();
        if (data == null) return;
        CourseTiltle=data.getPost_title();
        testTitle.setVisibility(View.VISIBLE);
        testTitle.setText(data.getPost_title());
        testDate.setText(data.getPost_date());
        int commentCount=bean.getData().getComm_count();
        // The badge shows only for positive counts. For example, 12 shows "12" and 0 hides the
        // badge.
        if(commentCount>0){
            tv_comment_count.setVisibility(View.VISIBLE);
            tv_comment_count.setText(commentCount+"");
        }else{
            tv_comment_count.setVisibility(View.GONE);
        }
        String mUrl=data.getArticle_url();
        if (!TextUtils.isEmpty(mUrl)) {
            initWebView();
            testWeb.loadUrl(mUrl);
        }
        if(CourseTiltle!=null){
            rl_title.setTitleText(CourseTiltle);
        }
        GlideApp.with(this)
                .load(data.getTerm_image())
                .placeholder(R.drawable.img_place_user_header)
                .circleCrop()
                .into(iv_pic);
        tv_name.setText(data.getTerm_name());
        iv_collect.setImageResource(data.getIs_fav() == 1 ? R.drawable.ic_news_collect_select : R.drawable.ic_news_collect);
        iv_zan.setImageResource(data.getIs_like() == 1 ? R.drawable.ic_zan_selected : R.drawable.ic_zan_normal);
    }

    @Override
    public void showErrorToast(String error) {
        showToast(error);
    }

    @Override
    public void showCommentData(List<ArticleCommentListBean.DataBean> list) {
        // Responses are matched to refreshes by count, not by request. While any refresh is
        // pending, the next response that arrives is treated as page 0 and clears the list.
        if (mPendingRefreshes > 0) {
            mPendingRefreshes--;
            page = 0;
        }
        if (page == 0) mCommentData.clear();
        if (list != null) mCommentData.addAll(list);
        mAdapter.notifyDataSetChanged();
        // After a response with N items, page points at the next page to fetch. For example, the
        // page-0 response leaves page at 1 for the next load-more.
        page++;
        // The empty view is attached only after the first response, so it does not flash before
        // any comments have loaded.
        if (mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(getEmptyView());
        }
    }

    private View getEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void noMoreData(boolean noMore) {
        refreshLayout.setNoMoreData(noMore);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (testWeb != null) {
            // The WebView is blanked, its history cleared and it is detached from its parent
            // before destroy. Setting the field to null makes the guard skip this block if it runs
            // again.
            testWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            testWeb.clearHistory();
            testWeb.getSettings().setBuiltInZoomControls(true);
            testWeb.setVisibility(View.GONE);
            ((ViewGroup) (testWeb.getParent())).removeView(testWeb);
            testWeb.destroy();
            testWeb = null;
        }
        super.onDestroy();
    }

    @Override
    public void hidLoadDiaLog() {
        // This closes the load-more footer as well as the loading dialog, so one callback ends
        // both kinds of wait.
        refreshLayout.finishLoadMore();
        hideLoadingDialog();
    }

    @Override
    public void setCurrentPage(int page) {
        // The presenter can change the page index here. The next showCommentData still adds one to
        // whatever value is set.
        this.page = page;
    }

    private void showDeleteDialog(String commId) {
        new HintDialog.Builder(this)
                .setCancelable(false).setContent("确认删除该条评论？")
                .setRight_text("确定", v -> mPresenter.deleteComment(commId, type))
                .setLift_text("取消", null).show();
    }

    private void showMoreDialog(String commId) {
        new CommentMoreDialog(3, commId).show(getSupportFragmentManager(), "CommentMoreDialog");
    }

    @Override
    public void deleteComment(boolean isSuccess) {
        if (isSuccess) {
            showToast("删除成功");
            // After a successful delete, the list is reloaded from page 0 so the removed comment
            // disappears.
            refreshData();
        } else {
            showToast("删除失败");
        }
    }

    @Override
    public void showLoadDiaLog(String text) {
        showLoadingDialog(text);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 99 matches the item-click launch of the comment detail screen. The list is
        // reloaded only when that screen returns result code 99.
        if(requestCode==99&&resultCode==99){
            refreshData();
        }
    }

    @Override
    public void onBackPressed() {
        // A hardware back press reports RESULT_OK, the same as the toolbar back button.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}

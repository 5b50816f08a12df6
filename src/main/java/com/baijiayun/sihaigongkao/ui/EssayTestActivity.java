/*
 * Lists exam papers page by page for one of three modes chosen by the "isLnzt" intent extra, with
 * area and year filters, pull-to-refresh, load-more, and PDF download of a paper. Every list load
 * goes through mPresenter.getEssayTestData with the current page, area id, year and mode; the
 * presenter answers through the view callbacks (showPaperData, NoData, ErrorData, NoNetWork,
 * AddressData, YearData), which fill the shared lists and advance currentPage. The filter popups
 * and the item click handlers read those same lists by position. initView must run before
 * setListener, because the listeners use the views and the adapter created there.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.RclEssayTestAdapter;
import com.baijiayun.sihaigongkao.exercise.ExamExtKt;
import com.baijiayun.sihaigongkao.ext.FileExtKt;
import com.baijiayun.sihaigongkao.mvp.presenter.EssayTestPresenter;
import com.baijiayun.sihaigongkao.popuwindow.SelectEssayTestPopuWindow;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.HintDialog;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.AreaBean;
import com.bralabex.wheateandtest.bean.PaperBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.event.BackRefreshEvent;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.EssayTestContranct;
import com.bralabex.wheateandtest.util.EmptyViewUtils;
import com.bralabex.wheateandtest.util.NetUtil;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class EssayTestActivity extends MvpActivity<EssayTestPresenter> implements EssayTestContranct.EssayTestView {
    private SmartRefreshLayout swipeRefreshLayout;
    private List<PaperBean> lists;
    private List<AreaBean> areaList;//地区列表
    private List<String> yearsList;//年份列表
    private RclEssayTestAdapter mAdapter;//adapter
    /**
     * Index of the next page to request: starts at 0, is reset to 0 before a refresh or filter
     * change, and rises by one after each page shown, so a first load of page 0 followed by a
     * load-more requests page "1".
     */
    private int currentPage = 0;//列表分页
    private FrameLayout mFragmeLayout;
    private String currentAreaId = "";//选择地区
    private String cuurentYear = "";//选择年份
    private RecyclerView mListView;
    private TextView tv_select_province;
    private TextView tv_select_year;
    private LinearLayout lin_select_province, lin_select_year;
    private ImageView img_select_year, img_select_province;
    private TopBarView essay_tb;
    /**
     * Mode flag from the launching intent: "1" and "2" pick two of the titles, any other value
     * keeps the default title, and "2" also turns off item clicks.
     */
    public String isLnzt;

    @Override
    protected EssayTestPresenter onCreatePresenter() {
        return new EssayTestPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_essay_test);
        essay_tb = getViewById(R.id.essay_tb);
        isLnzt = getIntent().getStringExtra("isLnzt");


        String title = "模考大赛";
        if (isLnzt.equals("1")) {
            title = ("历年真题");
        } else if (isLnzt.equals("2")) {
            title = "申论自测";
        }
        essay_tb.showLBackATitle(new HintDialog.onLiftTextClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, title);
        swipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh);
        tv_select_province = (TextView) findViewById(R.id.tv_select_province);
        tv_select_year = (TextView) findViewById(R.id.tv_select_year);
        lin_select_province = (LinearLayout) findViewById(R.id.lin_select_province);
        lin_select_year = (LinearLayout) findViewById(R.id.lin_select_year);

        img_select_year = (ImageView) findViewById(R.id.img_select_year);
        img_select_province = (ImageView) findViewById(R.id.img_select_province);

        mListView = (RecyclerView) findViewById(R.id.rcl_list);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mFragmeLayout = findViewById(R.id.fl_empty_view);
        lists = new ArrayList<>();
        areaList = new ArrayList<>();
        yearsList = new ArrayList<>();

        mAdapter = new RclEssayTestAdapter(this, lists);
        View headView = LayoutInflater.from(this).inflate(R.layout.view_top, null);
        mAdapter.setHeaderView(headView);
        mListView.setAdapter(mAdapter);

        // The first page and the filter options are requested together; AddressData and YearData
        // later fill the lists the filter popups show.
        mPresenter.getEssayTestData(currentPage + "", currentAreaId, cuurentYear, true, isLnzt);
        mPresenter.getPaperSelectOption();


        // The check keeps a second register call from reaching EventBus; onDestroy undoes this
        // registration.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    private File pdfFile;

    @Override
    protected void setListener() {
        lin_select_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_select_province.setTextColor(getResources().getColor(R.color.color_main));
                img_select_province.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up));
                // The same popup class serves both filters: the area popup gets a null year list
                // and the year popup gets a null area list.
                SelectEssayTestPopuWindow selectEssayTestPopuWindow = new SelectEssayTestPopuWindow(EssayTestActivity.this, null, "", areaList, currentAreaId);
                // While the popup is showing, each layout change of the list resizes it to the
                // list's current height; the -1 passed to update keeps its width.
                mListView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (selectEssayTestPopuWindow.isShowing()) {
                            selectEssayTestPopuWindow.update(-1, mListView.getHeight());
                        }
                    }
                });

                selectEssayTestPopuWindow.setHeight(mListView.getHeight());
                selectEssayTestPopuWindow.showPopupWindow(tv_select_province);
                selectEssayTestPopuWindow.setOnPopuItemClickListener(new SelectEssayTestPopuWindow.OnPopuItemClickListener() {
                    @Override
                    public void OnPopuItemClick(int position) {
                        // A new filter restarts paging: page 0, list emptied, loading view shown,
                        // then a fresh request with the new filter.
                        currentAreaId = areaList.get(position).getArea_id();
                        tv_select_province.setText(areaList.get(position).getArea_name());
                        currentPage = 0;
                        clearData();
                        ShowLoadView();
                        mPresenter.getEssayTestData(currentPage + "", currentAreaId, cuurentYear, true, isLnzt);
                    }

                    @Override
                    public void onDismiss() {
                        tv_select_province.setTextColor(getResources().getColor(R.color.color_text_333));
                        img_select_province.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down));
                    }
                });
            }
        });


        lin_select_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_select_year.setTextColor(getResources().getColor(R.color.color_main));
                img_select_year.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up));
                SelectEssayTestPopuWindow selectEssayTestPopuWindow = new SelectEssayTestPopuWindow(EssayTestActivity.this, yearsList, cuurentYear, null, "");
                mListView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (selectEssayTestPopuWindow.isShowing()) {
                            selectEssayTestPopuWindow.update(-1, mListView.getHeight());
                        }
                    }
                });

                selectEssayTestPopuWindow.setHeight(mListView.getHeight());
                selectEssayTestPopuWindow.showPopupWindow(tv_select_year);
                selectEssayTestPopuWindow.setOnPopuItemClickListener(new SelectEssayTestPopuWindow.OnPopuItemClickListener() {
                    @Override
                    public void OnPopuItemClick(int position) {

                        // Picking the "全部" entry puts cuurentYear back to "", its starting value,
                        // while the label shows the entry text.
                        if (yearsList.get(position).equals("全部")) {
                            cuurentYear = "";
                            tv_select_year.setText("全部");
                        } else {
                            cuurentYear = yearsList.get(position);
                            tv_select_year.setText(cuurentYear);
                        }

                        currentPage = 0;
                        clearData();
                        ShowLoadView();
                        mPresenter.getEssayTestData(currentPage + "", currentAreaId, cuurentYear, true, isLnzt);
                    }

                    @Override
                    public void onDismiss() {
                        tv_select_year.setTextColor(getResources().getColor(R.color.color_text_333));
                        img_select_year.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down));
                    }
                });
            }
        });
        swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the page showPaperData last advanced to; pull-to-refresh first
                // resets it to 0. Both pass false as the fourth argument, while loads started from
                // a loading view pass true.
                mPresenter.getEssayTestData(currentPage + "", currentAreaId, cuurentYear, false, isLnzt);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 0;
                mPresenter.getEssayTestData(currentPage + "", currentAreaId, cuurentYear, false, isLnzt);

            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In mode "2" item taps do nothing; otherwise the "momomo" preference chooses between
            // the exam screen and TestShowActivity, both given the paper id.
            if (!isLnzt.equals("2")) {
                try {
                    boolean isTeshu = SharedPrefsUtil.getValue(EssayTestActivity.this, "momomo", "momomo", false);
                    PaperBean paperBean = lists.get(position);
                    if (isTeshu) {
                        startExam(paperBean.getPaper_id());
                    } else {
                        Intent intent = new Intent(EssayTestActivity.this, TestShowActivity.class);
                        intent.putExtra("knowId", paperBean.getPaper_id());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.down) {
                // The tapped position is saved in a field because requestSDCardPermissions takes
                // no argument and reads it back to start the download.
                downPosition = position;
                requestSDCardPermissions();
            }
        });

    }

    private void startExam(String paperId) {
        // The intent comes from ExamExtKt.getExamIntent with mode value 2 and the paper id.
        startActivity(ExamExtKt.getExamIntent(this, 2, paperId));
    }

    private int downPosition;

    public void downLoadPdf(int position) {
        HttpUtils http = new HttpUtils();

        // Papers are stored in a per-user folder, keyed by the uid of mApp.
        File file = FileExtKt.getPaperDownloadFolder(EssayTestActivity.this, mApp.getIntances().getUid());

        PaperBean bean = lists.get(position);

        // The file name comes from the paper name, so the canonical-path check rejects any name
        // that would resolve outside the user's folder, such as one holding "../".
        String path = file.getAbsolutePath() + "/" + bean.getPaper_name() + ".pdf";
        if (!isInsideFolder(file, new File(path))) {
            showToast("下载失败，请重试或联系客服");
            return;
        }
        pdfFile = new File(path);
        // The download is written to a part file in the cache and moved into the folder only when
        // it finishes, so a part left by an interrupted download never counts as downloaded.
        File partFile = new File(getExternalCacheDir(), pdfFile.getName());
        // An existing PDF at the final path counts as already downloaded, and no dialog is shown.
        if (pdfFile.exists()) {
            showToast("试题已下载,请前往“个人中心-真题下载”查看");
        } else {

            new HintDialog.Builder(EssayTestActivity.this)
                    .setCancelable(true)
                    .setTitle("温馨提示")
                    .setContent("是否确定下载本套试卷")
                    .setLift_text("取消", null)
                    .setRight_text("确定", v -> {
                        // The network check runs only after the user confirms, so declining never
                        // needs a connection.
                        if (!NetUtil.isConnected(EssayTestActivity.this)) {
                            showToast("当前无网络！");
                            return;
                        }
                        // xUtils downloads the URL from getPdfPath into the part file, and the
                        // callback below decides what happens to that part file.
                        http.download(bean.getPdfPath(), partFile.getAbsolutePath(),
                                true, false, new RequestCallBack<File>() {
                                    @Override
                                    public void onSuccess(ResponseInfo<File> responseInfo) {
                                        partFile.renameTo(new File(path));
                                        // After the move, the presenter is told the paper id so
                                        // the download can be recorded; the toast is skipped if
                                        // the activity is closing.
                                        mPresenter.downLoadSucess(bean.getPaper_id());
                                        if (!isFinishing()) {
                                            showToast("下载成功,请前往“个人中心-真题下载”查看");
                                        }
                                    }

                                    @Override
                                    public void onFailure(HttpException error, String msg) {
                                        LogUtils.e(error.getMessage());
                                        // Removing the part file leaves no partial file behind, so
                                        // the next attempt begins from nothing.
                                        partFile.delete();
                                        showToast("下载失败，请重试或联系客服");
                                    }
                                });
                    }).show();
        }
    }

    @Override
    public void ShowLoadView() {
        EmptyViewUtils.showLoading(mFragmeLayout);
    }

    //网络错误
    @Override
    public void NoNetWork() {
        try {
            // On a network error the list is emptied and the error view's retry shows the loader
            // and asks again for the same page.
            lists.clear();
        } catch (Exception e) {
        }
        mAdapter.notifyDataSetChanged();
        EmptyViewUtils.showNetErrorEmpty(mFragmeLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                mPresenter.getEssayTestData(currentPage + "", currentAreaId, cuurentYear, true, isLnzt);
            }
        });
    }

    //无数据
    @Override
    public void NoData() {
        // The empty view is shown only while no page has loaded yet; after that, an empty or bad
        // response keeps the rows already shown.
        if (currentPage == 0) {
            EmptyViewUtils.showNoDataEmpty(mFragmeLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowLoadView();
                    mPresenter.getEssayTestData(currentPage + "", currentAreaId, cuurentYear, true, isLnzt);
                }
            });
        }
    }

    //数据异常
    @Override
    public void ErrorData() {
        if (currentPage == 0) {
            EmptyViewUtils.showErrorDataEmpty(mFragmeLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowLoadView();
                    mPresenter.getEssayTestData(currentPage + "", currentAreaId, cuurentYear, true, isLnzt);
                }
            });
        }
    }

    //刷新数据
    @Override
    public void showPaperData(List<PaperBean> list, int currentPage) {
        // The page argument, not the field it shadows, decides whether old rows are dropped; page
        // 0 replaces the list and later pages append to it.
        if (currentPage == 0) {//刷新数据
            try {
                lists.clear();
            } catch (Exception e) {

            }

        }
        lists.addAll(list);
        mAdapter.notifyDataSetChanged();
        StopRel();
        EmptyViewUtils.showSuccessDataEmpty(mFragmeLayout);

        // Incrementing only after a page is shown means a failed request leaves the page number
        // unchanged, so the next load-more asks for the same page again.
        this.currentPage++;
    }

    @Override
    public void StopRel() {
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    //地区列表
    @Override
    public void AddressData(List<AreaBean> list) {
        try {
            areaList.clear();
        } catch (Exception e) {

        }
        // A "全部" entry with only a name set is always put first, so area position 0 in the popup
        // is that entry, and a null list leaves it as the only choice.
        AreaBean bean = new AreaBean();
        bean.setArea_name("全部");
        areaList.add(bean);
        if (list != null) {
            areaList.addAll(list);
        }
    }

    //年份列表
    @Override
    public void YearData(List<String> list) {
        try {
            yearsList.clear();
        } catch (Exception e) {

        }
        // As with areas, the years list always begins with "全部", which the year popup handler
        // checks by text.
        yearsList.add("全部");
        if (list != null) {
            yearsList.addAll(list);
        }

    }

    @Override
    public void showToastError(String error) {
        showToast(error);
    }

    @Override
    public void isMoreData(boolean isMoreData) {
        // The presenter's flag goes straight to setNoMoreData, so true disables further load-more.
        swipeRefreshLayout.setNoMoreData(isMoreData);
    }

    @Override
    public void isNeedMoreData() {
        // Both gestures are ended with false, which tells the layout the load did not succeed.
        swipeRefreshLayout.finishLoadMore(false);
        swipeRefreshLayout.finishRefresh(false);

    }

    @Override
    public void clearData() {
        // This can be called before initView has created the adapter, in which case there is
        // nothing to clear.
        if (mAdapter == null) return;
        try {
            lists.clear();
        } catch (Exception e) {

        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void requestSDCardPermissions() {
        // Starts the download for the position saved by the item child click.
        downLoadPdf(downPosition);
    }

    private static boolean isInsideFolder(File folder, File target) {
        try {
            // Appending the separator makes a sibling folder whose name merely starts with the
            // same text fail the prefix test; if either path cannot be resolved, the answer is
            // false.
            String base = folder.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Subscribe
    public void onEvent(BackRefreshEvent event) {
        // On a BackRefreshEvent the list is requested again with the current filters and the page
        // held in currentPage.
        mPresenter.getEssayTestData(currentPage + "", currentAreaId, cuurentYear, true, isLnzt);
    }

}

/*
 * Shows a paged list of essay papers filtered by area and year, and lets the user open a paper for
 * practice or download its PDF. initView builds the list, then asks the presenter for the area and
 * year options and for the first page. The presenter answers through the view callbacks below,
 * which fill the shared lists and switch the empty-view frame. currentPage, currentAreaId and
 * cuurentYear are the shared request state: every request reads them, refreshData resets the page
 * to 0, and showPaperData advances it after each loaded page. A download goes from the confirm
 * dialog through requestSDCardPermissions to downLoadPdf, which writes a part file in the external
 * cache and renames it into the per-user folder on success.
 */
package com.baijiayun.sihaigongkao.ui.expounding;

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
import com.baijiayun.sihaigongkao.adapter.SLZTTextAdapter;
import com.baijiayun.sihaigongkao.ext.FileExtKt;
import com.baijiayun.sihaigongkao.popuwindow.SelectEssayTestPopuWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.bralabex.wheateandtest.bean.SLZTListBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.ExpoundingListContranct;
import com.bralabex.wheateandtest.mvp.presenter.ExpoundingListPresenter;
import com.bralabex.wheateandtest.util.EmptyViewUtils;
import com.bralabex.wheateandtest.util.NetUtil;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ExpoundingListActivity extends MvpActivity<ExpoundingListPresenter> implements ExpoundingListContranct.ExpoundingListView {
    private SLZTTextAdapter mAdapter;
    /**
     * Page index sent with the next request. It is 0 for a refresh, and showPaperData raises it
     * after each page, so after two loaded pages it is 2 and load more asks for page "2".
     */
    private int currentPage = 0;
    private RecyclerView mListView;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Backing list handed to the adapter. It is only cleared and appended in place, never
     * replaced, because the adapter keeps this same reference.
     */
    private List<SLZTListBean.SLZTList> slztLists;
    private FrameLayout mFragmeLayout;//空布局
    private TopBarView essay_tb;

    private TextView tv_select_province;
    private ImageView img_select_province;
    private TextView tv_select_year;
    private ImageView img_select_year;
    private LinearLayout lin_select_province;
    private LinearLayout lin_select_year;
    private LinearLayout ll_tab;
    /**
     * Set by downLoadPdf to the target path in the per-user download folder; its existence is what
     * marks a paper as already downloaded.
     */
    private File pdfFile;//下载的pdf 缓存文件


    //选的地区id
    private String currentAreaId = "";
    //选的年份
    private String cuurentYear = "";

    //可以选的地区
    private List<AreaBean> areaList;
    //年份
    private List<String> yearsList;


    @Override
    protected ExpoundingListPresenter onCreatePresenter() {
        return new ExpoundingListPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_expounding_list);

        essay_tb = (TopBarView) getViewById(R.id.essay_tb1);
        ll_tab=(LinearLayout)getViewById(R.id.ll_tab);
        setTitle();
        swipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh);
        tv_select_province = (TextView) findViewById(R.id.tv_select_province);
        tv_select_year = (TextView) findViewById(R.id.tv_select_year);
        lin_select_province = (LinearLayout) findViewById(R.id.lin_select_province);
        lin_select_year = (LinearLayout) findViewById(R.id.lin_select_year);
        img_select_year = (ImageView) findViewById(R.id.img_select_year);
        img_select_province = (ImageView) findViewById(R.id.img_select_province);

        mListView = findViewById(R.id.rcl_list);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mFragmeLayout = findViewById(R.id.fl_empty_view);

        // The list must exist before the adapter is built, so the adapter and the view callbacks
        // share one list.
        slztLists = new ArrayList<>();
        mAdapter = new SLZTTextAdapter(slztLists);
        View view = LayoutInflater.from(this).inflate(R.layout.view_top, null);
        mAdapter.setHeaderView(view);
        mListView.setAdapter(mAdapter);

        // Both option lists stay empty until AddressData and YearData fill them, so a popup opened
        // before those replies has nothing to pick.
        yearsList = new ArrayList<>();
        areaList = new ArrayList<>();
        //申论直接显示tab
        ll_tab.setVisibility(View.VISIBLE);
        //请求地址数据
        mPresenter.getAddressData(true);
        //请求试卷数据
        refreshData();

    }


    //刷新加载数据
    private void refreshData() {
        // Going back to page 0 makes showPaperData and NoData treat the reply as a fresh first
        // page and drop the old rows.
        currentPage = 0;
        mPresenter.getSLZTList(currentPage + "", currentAreaId, cuurentYear, true);
    }


    //加载更多数据
    private void loadmoreData() {
        // Uses currentPage as already advanced by the last successful showPaperData, with the same
        // filters. The last argument is false here, where a refresh passes true.
        mPresenter.getSLZTList(currentPage + "", currentAreaId, cuurentYear, false);

    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Pull-down reloads from page 0, and pull-up asks for the next page. Both end through
        // StopRel or isNeedMoreData when the presenter replies.
        swipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadmoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the same practice screen as the row's lianxi button.
                startExam(slztLists.get(position).getId() + "");
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.down:
                        // Only the right button starts the download. It stores the position first
                        // because requestSDCardPermissions reads downPosition rather than taking
                        // an argument.
                        new HintDialog.Builder(ExpoundingListActivity.this)
                                .setCancelable(true)
                                .setTitle("温馨提示")
                                .setContent("是否确定下载本套试卷")
                                .setLift_text("取消", null)
                                .setRight_text("确定", new HintDialog.onRightTextClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        downPosition = position;

                                        requestSDCardPermissions();
                                    }
                                })
                                .show();

                        break;
                    case R.id.lianxi:
                        startExam(slztLists.get(position).getId() + "");
                        break;
                }
            }
        });


        lin_select_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_select_province.setTextColor(getResources().getColor(R.color.color_main));
                img_select_province.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up));

                // The province popup gets null and "" for the year arguments and the area list
                // with the current id, so it lists only areas. The year popup below passes the
                // opposite pair.
                SelectEssayTestPopuWindow selectEssayTestPopuWindow = new SelectEssayTestPopuWindow(ExpoundingListActivity.this, null, "", areaList, currentAreaId);
                // The popup is given the list's height, so it covers the list area while open.
                selectEssayTestPopuWindow.setHeight(mListView.getHeight());
                selectEssayTestPopuWindow.showPopupWindow(tv_select_province);
                selectEssayTestPopuWindow.setOnPopuItemClickListener(new SelectEssayTestPopuWindow.OnPopuItemClickListener() {
                    @Override
                    public void OnPopuItemClick(int position) {
                        // Picking an area stores its id as the filter, then empties the list,
                        // shows the loading view and reloads from page 0.
                        currentAreaId = areaList.get(position).getArea_id();
                        tv_select_province.setText(areaList.get(position).getArea_name());

                        currentPage = 0;
                        clearData();
                        ShowLoadView();
                        refreshData();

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

                SelectEssayTestPopuWindow selectEssayTestPopuWindow = new SelectEssayTestPopuWindow(ExpoundingListActivity.this, yearsList, cuurentYear, null, "");
                selectEssayTestPopuWindow.setHeight(mListView.getHeight());
                selectEssayTestPopuWindow.showPopupWindow(tv_select_year);
                selectEssayTestPopuWindow.setOnPopuItemClickListener(new SelectEssayTestPopuWindow.OnPopuItemClickListener() {
                    @Override
                    public void OnPopuItemClick(int position) {
                        String string_year = yearsList.get(position);
                        tv_select_year.setText(string_year);
                        // The "全部" entry added by YearData maps to the empty string, the same
                        // value cuurentYear starts with. Any other entry is sent as the year text
                        // itself.
                        if (string_year.equals("全部")) {
                            cuurentYear = "";
                        } else {
                            cuurentYear = string_year;
                        }

                        currentPage = 0;
                        clearData();
                        ShowLoadView();
                        refreshData();

                    }

                    @Override
                    public void onDismiss() {
                        tv_select_year.setTextColor(getResources().getColor(R.color.color_text_333));
                        img_select_year.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down));

                    }
                });
            }
        });

    }

    /**
     * 申论进入做题
     * paper_id: 试卷Id
     */
    private void startExam(String paper_id) {
        jump2Exam(paper_id);
    }

    private void jump2Exam(String paper_id) {
        // Type 1 opens ExpoundingActivity for practice with a paper_id. The report screen opens it
        // with type 2 and a report_id instead. Request code 99 is what onActivityResult checks.
        Intent intent = new Intent(ExpoundingListActivity.this, ExpoundingActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("paper_id", paper_id);
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh runs whatever resultCode is, so even pressing back from the exam reloads
        // page 0.
        if (requestCode == 99) {
            //从做题页返回后刷新试卷数据
            refreshData();
        }
    }

    private void setTitle() {
        // The left action closes this screen, and the right action opens the grading records.
        essay_tb.showRMore("申论真题", "记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.toNextActivity(ExpoundingListActivity.this, GradingRecordsActivity.class);
            }
        });
    }


    /**
     * Set by the download dialog just before requestSDCardPermissions, and read by downLoadPdf.
     */
    private int downPosition;//当前下载的位置


    /**
     * Builds the target "<paper_name>.pdf" in the per-user folder and refuses it if its canonical
     * path leaves that folder; for example, a paper name starting with "../" fails the check. It
     * then reports an existing file, starts a download, or reports no network, in that order.
     */
    public void downLoadPdf(int position) {
        HttpUtils httpUtils = new HttpUtils();
        SLZTListBean.SLZTList SLlistbean = slztLists.get(position);

        //判断文件是否已经下载
        pdfFile = new File(FileExtKt.getPaperSLDownloadFolder(this, mApp.getIntances().getUid()),
                SLlistbean.getPaper_name() + ".pdf");
        // A "." child becomes the folder itself once canonicalized, and that is the base for the
        // containment check.
        File downloadDir = new File(FileExtKt.getPaperSLDownloadFolder(this, mApp.getIntances().getUid()), ".");
        if (!isInsideFolder(downloadDir, pdfFile)) {
            showToast("下载失败，请重试或联系客服");
            return;
        }

        // The download is written to a part file in the cache and moved into the folder only when
        // it finishes, so a part left by an interrupted download never counts as downloaded.
        final File partFile = new File(getExternalCacheDir(), pdfFile.getName());
        if (pdfFile.exists()) {
            showToast("试题已下载,请前往“个人中心-真题下载”查看");
        } else if (NetUtil.isConnected(this)) {
            // Concatenating with "" turns a null address into the text "null" instead of throwing.
            // With xUtils, the two flags turn on resume of partial files and turn off automatic
            // renaming, so the part file keeps its name until it is moved to the path checked above.
            final File targetFile = pdfFile;
            httpUtils.download(SLlistbean.getPdf_address() + "", partFile.getAbsolutePath(), true, false, new RequestCallBack<File>() {
                @Override
                public void onSuccess(ResponseInfo<File> responseInfo) {
                    // targetFile was captured as final, so a later download that reassigns pdfFile
                    // cannot redirect this rename. The paper id is then reported to the presenter.
                    partFile.renameTo(targetFile);
                    mPresenter.downLoadSucess(String.valueOf(SLlistbean.getId()));
                    // The presenter is told before this check, so only the toast is skipped when
                    // the screen is closing.
                    if (ExpoundingListActivity.this.isFinishing()) {
                        return;
                    }
                    showToast("试题已下载,请前往“个人中心-真题下载”查看");
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    LogUtils.e(error.getMessage());
                    // Removing the part file makes the next attempt start from zero instead of
                    // resuming the failed bytes.
                    partFile.delete();
                    showToast("下载失败，请重试或联系客服");
                }
            });
        } else {
            showToast("当前无网络！");
        }

    }


    /**
     * Compares canonical paths, so ".", ".." and links are resolved first. The added trailing
     * separator keeps a sibling such as "/a/papers2/x.pdf" from matching the folder "/a/papers".
     * Any IOException counts as outside.
     */
    private boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath();
            if (!folderPath.endsWith(File.separator)) {
                folderPath = folderPath + File.separator;
            }
            return file.getCanonicalPath().startsWith(folderPath);
        } catch (IOException e) {
            return false;
        }
    }


    //接口获取到的地址数据，前面加上“全部”
    @Override
    public void AddressData(List<AreaBean> addressData) {

        try {
            // Old entries are dropped so repeated replies don't stack up.
            areaList.clear();
        } catch (Exception e) {

        }
        // The "全部" entry sets only a name, with no area id. It sits at index 0, so popup index n
        // maps to addressData[n-1].
        AreaBean areaBean2 = new AreaBean();
        areaBean2.setArea_name("全部");
        areaList.add(areaBean2);
        areaList.addAll(addressData);
    }

    //接口告知可以选的年份，前面加上“全部”

    @Override
    public void YearData(List<String> years) {
        try {
            yearsList.clear();
        } catch (Exception e) {

        }
        // Index 0 is "全部", which the year popup handler matches by its text.
        yearsList.add("全部");
        yearsList.addAll(years);
    }

    @Override
    public void showToastError(String string) {
        showToast(string);
    }

    //是否还有更多数据
    @Override
    public void isMoreData(boolean isLoadMore) {
        // true from the presenter means more pages exist, so it is inverted for setNoMoreData.
        swipeRefreshLayout.setNoMoreData(!isLoadMore);
    }

    //以失败状态结束刷新和加载
    @Override
    public void isNeedMoreData() {
        // Both states end as failed, so whichever of refresh or load more is running stops.
        swipeRefreshLayout.finishLoadMore(false);
        swipeRefreshLayout.finishRefresh(false);
    }

    //清空列表
    @Override
    public void clearData() {
        // Guards calls that arrive before initView has built the adapter.
        if (mAdapter == null) {
            return;
        }
        try {
            slztLists.clear();
        } catch (Exception e) {

        }
        mAdapter.notifyDataSetChanged();

    }

    //显示加载空布局
    @Override
    public void ShowLoadView() {
        EmptyViewUtils.showLoading(mFragmeLayout);
    }

    //网络错误显示 网络错误空布局

    @Override
    public void NoNetWork() {
        try {
            slztLists.clear();
        } catch (Exception e) {

        }
        mAdapter.notifyDataSetChanged();
        // Every empty-state retry shows loading and reloads page 0 with the current filters.
        EmptyViewUtils.showNetErrorEmpty(mFragmeLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                refreshData();
            }
        });
    }

    //接口无数据 显示 无 数据

    @Override
    public void NoData() {
        // Only an empty first page clears the rows. After a later page the loaded rows stay,
        // though the no-data view is still shown.
        if (currentPage == 0) {
            try {
                slztLists.clear();
            } catch (Exception e) {

            }
        }
        mAdapter.notifyDataSetChanged();
        EmptyViewUtils.showNoDataEmpty(mFragmeLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                refreshData();
            }
        });
    }

    //接口请求出错 显示错误

    @Override
    public void ErrorData() {
        try {
            slztLists.clear();
        } catch (Exception e) {

        }
        mAdapter.notifyDataSetChanged();
        EmptyViewUtils.showErrorDataEmpty(mFragmeLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                refreshData();
            }
        });
    }


    //获取 试卷成功
    @Override
    public void showPaperData(List<SLZTListBean.SLZTList> slztLists, int total) {
        // currentPage 0 means this reply answers refreshData, so the old rows are replaced and the
        // empty-view frame is switched to its success state.
        if (currentPage == 0) {
            try {
                this.slztLists.clear();
            } catch (Exception e) {

            }
            EmptyViewUtils.showSuccessDataEmpty(mFragmeLayout);
        }
        // New rows go after existing ones. Afterwards currentPage advances, so a page-0 reply
        // leaves it at 1 and the next load more asks for page 1.
        this.slztLists.addAll(slztLists);
        mAdapter.notifyDataSetChanged();

        //停止刷新和加载
        StopRel();
        //请求成功页码遍加
        ++currentPage;
    }

    @Override
    public void StopRel() {
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    /**
     * Goes straight to downLoadPdf with the position stored by the download dialog.
     */
    public void requestSDCardPermissions() {

        downLoadPdf(downPosition);

    }

}

/*
 * Shows a pull-to-refresh, paged list of practice entries that PracticeListPresenter fetches using
 * the type1 and type2 arguments and a page counter. Results arrive in PracticeListSuccessData,
 * which appends them to dataBeans and advances page, and finshRefresh then hides the loading
 * dialog and ends both refresh animations. An item tap branches on type1: with 1, the item's type
 * code picks an exam number for ExamExtKt.getExamIntent; otherwise its r_type code opens
 * SmartActivity or AnswerReportActivity with the item's report id. When an exam started for a
 * result returns, the list is cleared and reloaded from page 0.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.PracticeListAdapter;
import com.baijiayun.sihaigongkao.bean.PracticeListBean;
import com.baijiayun.sihaigongkao.exercise.ExamExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.PracticeListContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.PracticeListPresenter;
import com.baijiayun.sihaigongkao.ui.choiceQuestion.AnswerReportActivity;
import com.baijiayun.sihaigongkao.ui.choiceQuestion.SmartActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class PracticeListFragment extends MvpFragment<PracticeListPresenter> implements PracticeListContranct.PracticeListView {
    private SmartRefreshLayout smart_refresh;
    private RecyclerView recyclerView;
    private PracticeListAdapter adapter;
    private List<PracticeListBean.DataBean> dataBeans;
    /**
     * Defaults to 1, but onCreateViewLazy overwrites it from the arguments; it chooses the adapter
     * mode and the branch taken on a tap.
     */
    private int type1 = 1;
    private String type2;
    /**
     * Next page to request; it advances only when a non-empty page arrives, so an empty reply
     * makes the next load-more ask for the same page again.
     */
    private int page = 0;


    public static PracticeListFragment newInstance(int type1, String type2) {
        Bundle bundle = new Bundle();
        bundle.putInt("type1", type1);
        bundle.putString("type2", type2);
        PracticeListFragment mineFragment = new PracticeListFragment();
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    protected PracticeListPresenter onCreatePresenter() {
        return new PracticeListPresenter(this);
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_practice_list);

        recyclerView = (RecyclerView) getViewById(R.id.rcl_list);
        smart_refresh = (SmartRefreshLayout) getViewById(R.id.smart_refresh);

        dataBeans = new ArrayList<>();
        // Reads the arguments set by newInstance; if type1 is absent, getInt gives 0, which sends
        // taps to the report branch.
        type1 = getArguments().getInt("type1");
        type2 = getArguments().getString("type2");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PracticeListAdapter(type1, dataBeans);
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null));
        recyclerView.setAdapter(adapter);
        mPresenter.getExerciseList(type1, type2, page);

        setListener();

    }

    @Override
    protected void setListener() {
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getExerciseList(type1, type2, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // PracticeListSuccessData only appends, so the list must be emptied here before
                // page 0 is fetched again.
                dataBeans.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                mPresenter.getExerciseList(type1, type2, page);
            }
        });
        // The lambda's adapter parameter hides the field of the same name; position indexes
        // dataBeans directly, so the list and the adapter must stay in step.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent();
            PracticeListBean.DataBean dataBean = dataBeans.get(position);
            if (type1 == 1) {
                // A null type code is ignored, because a switch on a null String throws
                // NullPointerException.
                if (dataBean.getType() == null) {
                    return;
                }
                // Each case maps a type code to an exam number for getExamIntent. Only codes "7",
                // "1", "5" and "9" pass the item's param_id; the others pass an empty string.
                switch (dataBean.getType()) {
                    case "6"://顺序
                        startExam(1, "");
                        break;
                    case "7"://章节
                        startExam(5, dataBean.getParam_id());
                        break;
                    case "8"://专题
                        startExam(3, "");
                        break;
                    case "1"://历年真题
                    case "5"://每日一练
                        startExam(2, dataBean.getParam_id());
                        break;
                    case "9":
                        startExam(6, dataBean.getParam_id());
                        break;
                        //高分突破
                    case "10":
                        startExam(117, "");
                    default:
                        break;
                }
            } else {
                // Report entries switch on r_type instead, and a null value is ignored for the
                // same reason as above.
                if (dataBean.getR_type() == null) {
                    return;
                }
                // The SmartActivity cases differ only in TestLib (6, 1, 5 and 3 for "08", "01",
                // "02" and "03") and all set isShowAnotherGroup to false. The AnswerReportActivity
                // cases pass Report_id plus isMk "0" for "04" and "09", isMk "1" for "05", or isGF
                // "2" for "11". The two screens receive the report id under keys that differ in
                // case.
                switch (dataBean.getR_type()) {
                    case "08":
                        intent.setClass(getActivity(), SmartActivity.class);
                        intent.putExtra("TestLib", 6);
                        intent.putExtra("isShowAnotherGroup", false);
                        intent.putExtra("report_id", dataBeans.get(position).getR_id());
                        startActivity(intent);
                        break;
                    case "04":
                    case "09":
                        intent.setClass(getActivity(), AnswerReportActivity.class);
                        intent.putExtra("isMk", "0");
                        intent.putExtra("Report_id", dataBean.getR_id());
                        startActivity(intent);
                        break;
                    //高分突破
                    case "11": {
                        intent.setClass(getActivity(), AnswerReportActivity.class);
                        intent.putExtra("Report_id", dataBean.getR_id());
                        intent.putExtra("isGF", "2");
                        startActivity(intent);
                    }
                    break;
                    case "01":
                        intent.setClass(getActivity(), SmartActivity.class);
                        intent.putExtra("TestLib", 1);
                        intent.putExtra("isShowAnotherGroup", false);
                        intent.putExtra("report_id", dataBeans.get(position).getR_id());
                        startActivity(intent);
                        break;
                    case "02":
                        intent.setClass(getActivity(), SmartActivity.class);
                        intent.putExtra("TestLib", 5);
                        intent.putExtra("isShowAnotherGroup", false);
                        intent.putExtra("report_id", dataBean.getR_id());
                        startActivity(intent);
                        break;

                    case "03": {
                        intent.setClass(getActivity(), SmartActivity.class);
                        intent.putExtra("TestLib", 3);
                        intent.putExtra("isShowAnotherGroup", false);
                        intent.putExtra("report_id", dataBean.getR_id());
                        startActivity(intent);
                    }
                    break;
                    case "05":
                        intent.setClass(getActivity(), AnswerReportActivity.class);
                        intent.putExtra("isMk", "1");
                        intent.putExtra("Report_id", dataBean.getR_id());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void startExam(int exam, String param_id) {
        Intent intent = ExamExtKt.getExamIntent(context, exam,param_id);
        // Request code 888 is not checked; onActivityResult reloads the list whenever such a
        // screen returns.
        startActivityForResult(intent, 888);
    }

    @Override
    public void ShowLoadView() {
        showLoadingDialog("");
    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoData() {

    }

    //网络异常
    @Override
    public void NoNetWork() {
        showToast("网络异常，请检查你的网路");
    }

    @Override
    public void ErrorString(String data) {
        showToast(data);
    }

    @Override
    public void PracticeListSuccessData(PracticeListBean practiceListBean) {
        // Null or empty data adds nothing and leaves page unchanged, but the adapter is still
        // notified. For example, page 0 with 10 items appends them and sets page to 1, so the next
        // load-more asks for page 1.
        if (practiceListBean.getData() != null && practiceListBean.getData().size() > 0) {
            dataBeans.addAll(practiceListBean.getData());
            page++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finshRefresh(Boolean type) {
        hideLoadingDialog();
        // The same success flag ends both the refresh and the load-more animation, since either
        // gesture may have started the request.
        smart_refresh.finishRefresh(type);
        smart_refresh.finishLoadMore(type);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are not checked, so even a cancelled exam causes a full reload
        // from page 0 after the list is emptied.
        dataBeans.clear();
        adapter.notifyDataSetChanged();
        page = 0;
        mPresenter.getExerciseList(type1, type2, page);
    }
}

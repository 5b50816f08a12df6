/*
 * Shows a practice report loaded by the presenter from the intent's report id and test type. On
 * success the report's knowledge tree is rebuilt as NodeBean trees of up to three levels on an IO
 * thread, and the list of root nodes is handed to a SmartAdapter on the main thread. comPetentBean
 * keeps the loaded report. The share button and the two parse buttons check it for null and show a
 * toast instead of acting until SuccessData has stored it. The parse buttons open ParseActivity
 * with the report's id, the test type and a label that picks full or wrong-answer parsing.
 */
package com.baijiayun.sihaigongkao.ui.choiceQuestion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.SmartAdapter;
import com.baijiayun.sihaigongkao.mvp.contract.SmartContract;
import com.baijiayun.sihaigongkao.mvp.presenter.SmartPresenter;
import com.baijiayun.sihaigongkao.share.ShareUtil;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.ChildData;
import com.bralabex.wheateandtest.bean.ClassIfBean;
import com.bralabex.wheateandtest.bean.ComPetentBean;
import com.bralabex.wheateandtest.bean.NodeBean;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 智能导学报告
 */
public class SmartActivity extends MvpActivity<SmartPresenter> implements SmartContract.SmartView {

    private ListView mListView;
    private TopBarView mTopbar;
    private TextView fullParse, errorParse;
    private String report_id;
    private ComPetentBean comPetentBean;
    private String testType;

    @Override
    protected SmartPresenter onCreatePresenter() {
        return new SmartPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_smart);
        report_id = getIntent().getStringExtra("report_id");
        // The int extra "TestLib" is turned into a string, so 3 becomes "3" and a missing extra
        // gives "0". This string goes to the presenter, the adapter and ParseActivity.
        testType = getIntent().getIntExtra("TestLib", 0) + "";
        mListView = (ListView) getViewById(R.id.smart_lv);
        mTopbar = (TopBarView) getViewById(R.id.smart_tb);
        // The left action closes the screen. The right action shares with type 8 and the report id
        // taken from the loaded report, so it is refused until SuccessData has run.
        mTopbar.showRMore("练习报告", R.drawable.share_black, v -> finish(), v -> {
            if (comPetentBean == null) {
                ToastUtil.showToast(this, "数据加载失败，请返回重试");
                return;
            }
            ShareUtil.getInstance(SmartActivity.this).shareUrlNet(8, comPetentBean.getData().getReport_id(), "");
        });
        fullParse = (TextView) getViewById(R.id.full_parse);
        errorParse = (TextView) getViewById(R.id.error_parse);
        // Only one request is sent, when the view is created; its results come back through
        // SuccessData or ErrorString.
        mPresenter.getZNSTReport(report_id, testType);
        setListener();
    }

    private void initData(List<ChildData> knows_tree) {
        // The emitter calls onNext once and never onCompleted. Tree building runs on the IO
        // scheduler and the adapter is set on the main thread. An exception while building goes to
        // the empty onError, and the list is left as it was.
        Observable.create((Observable.OnSubscribe<List<NodeBean>>) subscriber -> subscriber.onNext(getUserAnswerReport(knows_tree)))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NodeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<NodeBean> nodeBeans) {
                        SmartAdapter adapter = new SmartAdapter(getBaseContext(), comPetentBean, testType, nodeBeans);
                        mListView.setAdapter(adapter);
                    }
                });
    }

    /**
     * Builds one root per top-level entry. Second-level nodes are made only when a child list is
     * non-null and non-empty, and third-level nodes likewise under each second-level entry. Lower
     * nodes are linked only through the parent given to the NodeBean constructor and are never
     * added to mData. For example, two top entries, the first with three children, return a list
     * of two roots.
     */
    private List<NodeBean> getUserAnswerReport(List<ChildData> mKnows_tree) {
        List<NodeBean> mData = new ArrayList<>();
        for (int i = 0; i < mKnows_tree.size(); i++) {
            NodeBean root = new NodeBean(null, new ClassIfBean(mKnows_tree.get(i).getName(), mKnows_tree.get(i).getK_id(), mKnows_tree.get(i).getSubtitle()));
            // 构造二级
            if (mKnows_tree.get(i).getChild() != null && mKnows_tree.get(i).getChild().size() != 0) {
                for (int j = 0; j < mKnows_tree.get(i).getChild().size(); j++) {
                    NodeBean two = new NodeBean(root, new ClassIfBean(mKnows_tree.get(i).getChild().get(j).getName(), mKnows_tree.get(i).getChild().get(j).getK_id(), mKnows_tree.get(i).getChild().get(j).getSubtitle()));

                    // 构造三级
                    if (mKnows_tree.get(i).getChild().get(j).getChild() == null || mKnows_tree.get(i).getChild().get(j).getChild().size() == 0)
                        continue;
                    for (int k = 0; k < mKnows_tree.get(i).getChild().get(j).getChild().size(); k++) {
                        new NodeBean(two, new ClassIfBean(mKnows_tree.get(i).getChild().get(j).getChild().get(k).getName(), mKnows_tree.get(i).getChild().get(j).getChild().get(k).getK_id(), mKnows_tree.get(i).getChild().get(j).getChild().get(k).getSubtitle()));
                    }
                }
            }
            mData.add(root);
        }
        return mData;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // The activity itself is the listener, so both buttons are handled in onClick.
        fullParse.setOnClickListener(this);
        errorParse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (comPetentBean == null) {
            ToastUtil.showToast(this, "数据加载失败，请返回重试");
            return;
        }
        Intent intent = new Intent(SmartActivity.this, ParseActivity.class);
        // The id comes from the loaded report, not from the intent's report_id, which is why the
        // null check above is needed.
        intent.putExtra("ParseId", comPetentBean.getData().getReport_id());
        intent.putExtra("TestLib", testType);

        if (v.getId() == R.id.full_parse) {
            intent.putExtra("TestParse", "全部解析");

        } else if (v.getId() == R.id.error_parse) {
            intent.putExtra("TestParse", "错题解析");
        }
        startActivity(intent);
    }

    @Override
    public void SuccessData(ComPetentBean comPetentbean1) {
        // The tree from the response goes to initData, and the whole bean is kept for the share
        // and parse actions.
        initData(comPetentbean1.getData().getKnows_tree());
        comPetentBean = comPetentbean1;
    }

    @Override
    public void ErrorString(String suc) {
        // Presenter error text is shown as a long toast.
        showLToast(suc);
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
    public void showLoading() {
        showLoadingDialog("");
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void ShowLoadView() {

    }
}

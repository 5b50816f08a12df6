/*
 * Shows the essay mock-exam list in a pull-to-refresh RecyclerView. It loads the list through the
 * presenter with getLists("1") and receives it in the getLists(lists, introduce) callback, which
 * resets each row's countdown and restarts a one-second RxJava timer. Each tick runs doTimerData,
 * which decrements the countdowns in the shared mData list and posts to timerHander: message 1
 * redraws the rows, 2 reloads the list and 3 stops the timer. Button taps sign up through the
 * presenter, open the answering screen for a result, open the score report or open the linked
 * course. A sign-up result and a successful submission both reload the list.
 */
package com.baijiayun.sihaigongkao.fragment.expounding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.ExpoundingExamAdapter;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamListBean;
import com.baijiayun.sihaigongkao.mvp.contract.ExpoundingExamContract;
import com.baijiayun.sihaigongkao.mvp.presenter.ExpoundingExamPresenter;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.FaceCourseInfoNActivity;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingActivity;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingReportActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.htmlUtil.RichTextUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

//模考中心申论
public class ExpoundingExamFragment extends MvpFragment<ExpoundingExamPresenter> implements ExpoundingExamContract.ExamView {

    private SmartRefreshLayout refreshExam;
    private RecyclerView rvExam;
    private ExpoundingExamAdapter mAdapter;
    /**
     * Backing list shared by the adapter, the click listener and the timer; it is cleared and
     * refilled in place so the adapter keeps the same reference.
     */
    private ArrayList<ExpoundingExamListBean.DataBean.ListsBean> mData;
    private TextView exam_introduce;
    /**
     * Row whose first button was tapped most recently.
     */
    private ExpoundingExamListBean.DataBean.ListsBean clickBean;


    public ExpoundingExamFragment() {
    }

    /**
     * Factory that attaches an empty argument Bundle.
     */
    public static ExpoundingExamFragment newInstance() {
        Bundle bundle = new Bundle();
        ExpoundingExamFragment fragment = new ExpoundingExamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected ExpoundingExamPresenter onCreatePresenter() {
        return new ExpoundingExamPresenter(this);
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_expounding_exam);
        refreshExam = (SmartRefreshLayout) getViewById(R.id.refresh_exam);
        rvExam = (RecyclerView) getViewById(R.id.rv_exam);
        // Only pull-to-refresh is used; the list is loaded in one request with no paging.
        refreshExam.setEnableLoadMore(false);
        rvExam.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_rv_trans));
        rvExam.addItemDecoration(divider);
        mData = new ArrayList<>();
        mAdapter = new ExpoundingExamAdapter(mData);
        // The footer carries exam_introduce, which setRichText fills with the introduction text;
        // the empty view is shown by the adapter while mData has no rows.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.simulation_footer, null);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        exam_introduce = footerView.findViewById(R.id.exam_introduce);
        mAdapter.setFooterView(footerView);
        mAdapter.setEmptyView(emptyView);
        rvExam.setAdapter(mAdapter);
        // Initial load; the data arrives in getLists(lists, introduce), and "1" is the argument
        // every load in this class passes.
        mPresenter.getLists("1");
        initListener();
    }

    private void initListener() {
        refreshExam.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getLists("1");
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The first button acts by button_type: "2" signs up, "5" and "7" open the
                    // answering screen, "9" opens the score report, and any other value does
                    // nothing.
                    case R.id.firstbutton:
                        clickBean = mData.get(position);
                        String buttonType = clickBean.getButton_type();
                        if ("2".equals(buttonType)) {
                            mPresenter.sign(clickBean.getId());
                        } else if ("5".equals(buttonType)) {//进入作答
                            toExpoundingActivity(clickBean.getId());
                        } else if ("7".equals(buttonType)) {//进入作答
                            toExpoundingActivity(clickBean.getId());
                        } else if ("9".equals(buttonType)) {//查看成绩
                            Intent intent = new Intent(getContext(), ExpoundingReportActivity.class);
                            // The report screen reads the exam id under the key "exem_id", spelled
                            // as it is here.
                            intent.putExtra("exem_id", clickBean.getId());
                            startActivity(intent);
                        }
                        break;
                    case R.id.secondbutton:
                        ExpoundingExamListBean.DataBean.ListsBean listsBean = mData.get(position);
                        String course_id = listsBean.getCourse_id();
                        String course_type = listsBean.getCourse_type();
                        // A course_type or course_id of "0" means there is no course to open, so
                        // only a toast is shown.
                        if (TextUtils.equals(course_type, "0") || TextUtils.equals(course_id, "0")) {
                            showToast("暂无可查看课程");
                            return;
                        }
                        Intent intent = new Intent();
                        // Types "1", "2" and "6" open CourseInfoActivity with both id and type,
                        // "3" opens the face-course page with the id under "FaceId", and any other
                        // type opens nothing.
                        if (TextUtils.equals(course_type, "1") || TextUtils.equals(course_type, "2") || TextUtils.equals(course_type, "6")) {
                            intent.setClass(getContext(), CourseInfoActivity.class);
                            intent.putExtra("courseId", course_id);
                            intent.putExtra("course_type", course_type);
                            startActivity(intent);
                        } else if (TextUtils.equals(course_type, "3")) {
                            intent.setClass(getContext(), FaceCourseInfoNActivity.class);
                            intent.putExtra("FaceId", course_id);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Request code 99 is matched in onActivityResult so that a finished submission reloads the
     * list.
     */
    private void toExpoundingActivity(String exem_id) {
        Intent intent = new Intent(getContext(), ExpoundingActivity.class);
        intent.putExtra("type", 10);
        intent.putExtra("exem_id", exem_id);
        startActivityForResult(intent, 99);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 99 reloads only on RESULT_OK; request 222 reloads whatever the result code.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) { //答题页-交卷成功，刷新列表
            mPresenter.getLists("1");
        } else if (requestCode == 222) {
            mPresenter.getLists("1");
        }
    }


    //模考列表数据
    @Override
    public void getLists(List<ExpoundingExamListBean.DataBean.ListsBean> lists, String introduce) {
        // Stops the pull-to-refresh spinner whether the load came from a pull or from code.
        refreshExam.finishRefresh();
        mData.clear();
        mData.addAll(lists);
        // Countdown is begin_time minus now_time, clamped at zero, and doTimerData lowers it by
        // one per tick; for example begin 1000 and now 940 give 60, while begin 900 and now 940
        // give 0.
        for (ExpoundingExamListBean.DataBean.ListsBean qusBean : mData) {
            long nowTime = qusBean.getNow_time();
            long cacl = qusBean.getBegin_time() - nowTime;
            if (cacl < 0) {
                cacl = 0;
            }
            qusBean.setCountDownTime(cacl);
        }
        mAdapter.notifyDataSetChanged();
        setRichText(introduce);
        // startTimer disposes of any earlier subscription first, so repeated reloads do not stack
        // several timers.
        startTimer();
    }


    //报名回调
    @Override
    public void sign(boolean success, String msg) {
        if (success) {
            if (TextUtils.isEmpty(msg))
                showToast("报名成功");
            else
                showToast(msg);
        } else {
            showToast(msg);
        }
        // Reloads after both success and failure so the row buttons reflect the new sign-up state.
        mPresenter.getLists("1");
    }


    @Override
    public void ShowLoadView() {

    }

    private void setRichText(String attach_introduce) {
        RichTextUtil richTextUtil = new RichTextUtil();
        richTextUtil.setText(getContext(), attach_introduce, exam_introduce);
    }

    @Override
    public void NoNetWork() {
        refreshExam.finishRefresh();
        showToast("网络异常,请检查网络后重试");
    }

    @Override
    public void NoData() {
        refreshExam.finishRefresh();
        showToast("网络异常,请检查网络后重试");
    }

    @Override
    public void ErrorData() {
        refreshExam.finishRefresh();
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void onDestroy() {
        // The timer is disposed of first so it cannot post again, then all queued handler
        // messages, including delayed reloads, are dropped.
        cancelSubscribe();
        timerHander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Current interval subscription, or null when no timer is running.
     */
    Disposable subscribe;

    private void cancelSubscribe() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    private void startTimer() {
        cancelSubscribe();
        // Ticks are produced on the io scheduler but observed on the main thread, so doTimerData
        // reads and writes mData on the same thread as the adapter.
        subscribe = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        doTimerData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error is only logged; the subscription ends and no tick follows until
                        // the next startTimer.
                        LogUtils.e("模考申论列表计时出错了 -- " + throwable.getMessage());
                    }
                });
    }


    /**
     * Only rows with a countdown above zero are counted down. differ = begin_time minus remaining
     * equals now_time plus the ticks elapsed; for example begin 1000 and now 940 leave 55 after 5
     * ticks, so differ is 945. A row whose now_time was before enter_start_time reloads at once
     * when differ passes enter_start_time plus 0–2. A row reaching zero reloads after a random
     * delay under 3000 ms. If any row is still counting, message 1 is posted; otherwise message 3
     * stops the timer.
     */
    private void doTimerData() {
        boolean end = true;
        for (ExpoundingExamListBean.DataBean.ListsBean qusBean : mData) {
            long now_time = qusBean.getNow_time();
            long start_time = qusBean.getEnter_start_time();
            long before = qusBean.getBegin_time();
            long CountDownTime = qusBean.getCountDownTime();
            if (CountDownTime > 0) {
                CountDownTime -= 1;
                long differ = before - CountDownTime;
                if (now_time < start_time && differ > start_time + new Random().nextInt(3)) {//刷新
                    Message msg = new Message();
                    msg.what = 2;
                    timerHander.sendMessage(msg);
                } else if (CountDownTime == 0) {//刷新
                    Message msg = new Message();
                    msg.what = 2;
                    timerHander.sendMessageDelayed(msg, new Random().nextInt(3000));
                }
                end = false;
            }
            // Writes back the remaining count, which stays 0 for rows that had already finished.
            qusBean.setCountDownTime(CountDownTime);
        }
        if (!end){
            Message msg = new Message();
            msg.what = 1;
            timerHander.sendMessage(msg);
        }else{
            Message msg = new Message();
            msg.what = 3;
            timerHander.sendMessage(msg);
        }
    }

    /**
     * Created with the looper of the thread that constructs the fragment; it receives both the
     * per-tick redraws and the reload requests from doTimerData.
     */
    private Handler timerHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (null != mAdapter) {
                        // Passes the per-second update to the adapter's notifyData; skipped if the
                        // adapter is not yet built.
                        mAdapter.notifyData();
                    }
                    break;
                case 2:
                    // The reload ends in getLists(lists, introduce), which recomputes every
                    // countdown and restarts the timer.
                    mPresenter.getLists("1");
                    break;
                case 3:
                    // Stops the timer once no row is still counting down.
                    cancelSubscribe();
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}

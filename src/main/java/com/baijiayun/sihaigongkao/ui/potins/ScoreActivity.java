/*
 * Shows the user's point balance, a list of point-earning tasks and a scrolling line of recent
 * exchange notices, all filled from one ScorePresenter.scoreTaskList reply. That request is made
 * once the list adapter exists, and again after a successful return from the goods list. Tapping a
 * child view in a task row posts a MainChangeEvent with an index on EventBus and closes this
 * screen. The top bar opens a help page, and the other links open the goods list and the records
 * screen.
 */
package com.baijiayun.sihaigongkao.ui.potins;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.ScoreAdapter;
import com.baijiayun.sihaigongkao.bean.ScoreTaskListBean;
import com.baijiayun.sihaigongkao.event.MainChangeEvent;
import com.baijiayun.sihaigongkao.event.UserVEvent;
import com.baijiayun.sihaigongkao.mvp.contract.ScoreContract;
import com.baijiayun.sihaigongkao.mvp.presenter.ScorePresenter;
import com.baijiayun.sihaigongkao.ui.WebSimpleActivity;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScoreActivity extends MvpActivity<ScorePresenter> implements ScoreContract.View {


    private TopBarView top_bar;
    private TextView tv_points;
    private TextView tv_records;
    private TextView tv_adv;
    private TextView tv_goods;
    private TextView tv_top_title;
    private RecyclerView rv_points;
    /**
     * Backs ScoreAdapter. It is cleared and refilled on every reply, so it always holds only the
     * latest task list.
     */
    private ArrayList<ScoreTaskListBean.TaskListBean> mData;
    private ScoreAdapter mAdapter;

    @Override
    protected ScorePresenter onCreatePresenter() {
        return new ScorePresenter(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_score);
        top_bar = findViewById(R.id.top_bar);
        tv_points = findViewById(R.id.tv_points);
        tv_records = findViewById(R.id.tv_records);
        tv_adv = findViewById(R.id.tv_adv);
        tv_goods = findViewById(R.id.tv_goods);
        tv_top_title = findViewById(R.id.tv_top_title);
        rv_points = findViewById(R.id.rv_points);
        mData = new ArrayList<>();
        rv_points.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ScoreAdapter(mData);
        rv_points.setAdapter(mAdapter);
        // Requested after the adapter is attached, so the reply can fill the list right away.
        mPresenter.scoreTaskList();
    }

    @Override
    protected void setListener() {
        top_bar.showRMore("积分商城", "使用说明", view -> finish(), view -> {
            WebSimpleActivity.Companion.startSimpleWeb(this,"https://www.exam-portal.example/portal/Article/userHelp/id/2552.html","使用说明");
        });
        tv_goods.setOnClickListener(view -> {
            Intent intent = new Intent(this,ScoreGoodsListActivity.class);
            // Request code 99 is the one onActivityResult checks for.
            startActivityForResult(intent,99);
        });
        // Reacts to child-view clicks inside a row, not to clicks on the whole row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ScoreTaskListBean.TaskListBean bean = mData.get(position);
            doTask(bean);
        });
        tv_records.setOnClickListener(view -> {
            Intent intent = new Intent(this,ScoreRecordActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the goods list triggers this. It then posts UserVEvent, returns
        // RESULT_OK to this screen's own caller, and reloads the balance and tasks, which may have
        // changed.
        if (requestCode == 99 && resultCode == RESULT_OK){
            EventBus.getDefault().post(new UserVEvent());
            setResult(RESULT_OK);
            mPresenter.scoreTaskList();
        }
    }

    private void doTask(ScoreTaskListBean.TaskListBean bean) {
        // Task ids are compared as strings. "5" and "6" both map to index 2, and any other id does
        // nothing and leaves this screen open.
        switch (bean.getId()){
            case "2":
                EventBus.getDefault().post(new MainChangeEvent(0));
                finish();
                break;
            case "3":
                EventBus.getDefault().post(new MainChangeEvent(1));
                finish();
                break;
            case "5":
            case "6":
                EventBus.getDefault().post(new MainChangeEvent(2));
                finish();
                break;
        }
    }

    @Override
    public void scoreTaskList(ScoreTaskListBean bean) {
        int user_score = bean.getUser_score();
        // The int is converted to a String first because TextView.setText(int) would treat it as a
        // string resource id.
        tv_points.setText(String.valueOf(user_score));
        tv_top_title.setText("赚取积分");
        List<ScoreTaskListBean.TaskListBean> task_list = bean.getTask_list();
        mData.clear();
        if (task_list != null){
            mData.addAll(task_list);
        }
        mAdapter.notifyDataSetChanged();
        List<ScoreTaskListBean.ScoreOrderBean> score_order = bean.getScore_order();
        if (score_order != null && !score_order.isEmpty()){
            StringBuilder advs = new StringBuilder();
            int count = score_order.size();
            for (int i = 0 ; i < count ; i ++){
                ScoreTaskListBean.ScoreOrderBean item = score_order.get(i);
                advs.append(item.getText());
                advs.append("　　　");
            }
            tv_adv.setText(advs);
            // Android only scrolls a marquee TextView while it is selected or focused, so
            // selection is set once the text is in place.
            tv_adv.setSelected(true);
        }else{
            // Clears any notices left over from an earlier reply.
            tv_adv.setText("");
        }
    }


}

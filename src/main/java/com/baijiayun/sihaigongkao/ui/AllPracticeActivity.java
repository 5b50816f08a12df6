/*
 * Shows a fixed menu of three practice-record categories and opens the matching record screen when
 * one is tapped. All the wiring happens in initView. It builds the entries, binds them to the
 * ListView through AllPracticeAdapter, and installs a click handler that switches on the tapped
 * entry's type code to choose the target activity. No presenter is created, and the other
 * lifecycle hooks are empty.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ui.expounding.GradingRecordsActivity;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.adapter.AllPracticeAdapter;
import com.bralabex.wheateandtest.bean.AllPracticeBean;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.List;

public class AllPracticeActivity extends MvpActivity {

    private ListView listView;
    /**
     * The click handler indexes this list by ListView position, so the order of the adds below
     * decides which row maps to which screen.
     */
    private List<AllPracticeBean> allPracticeBeans;
    private TopBarView topBarView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_all_practice);
        topBarView = getViewById(R.id.top_bar);
        listView = getViewById(R.id.rcl_list);
        allPracticeBeans = new ArrayList<>();

        topBarView.showLBackATitle(v -> finish(),"练习记录");

        // The second argument is the type code the click switch reads: 1 opens
        // NewPracticeActivity, 2 GradingRecordsActivity and 3 ExamRecordActivity.
        AllPracticeBean praBean= new AllPracticeBean("行测练习记录",1);
        AllPracticeBean essBean = new AllPracticeBean("申论练习记录",2);
        AllPracticeBean testBean = new AllPracticeBean("模考练习记录",3);
        allPracticeBeans.add(praBean);
        allPracticeBeans.add(essBean);
        allPracticeBeans.add(testBean);

        AllPracticeAdapter allAdapter  = new AllPracticeAdapter(allPracticeBeans, this);
        listView.setAdapter(allAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            switch (allPracticeBeans.get(position).getType()) {
                case 1:
                    intent.setClass(this, NewPracticeActivity.class);
                    break;
                case 2:
                    intent.setClass(this, GradingRecordsActivity.class);
                    break;
                case 3:
                    intent.setClass(this, ExamRecordActivity.class);
                    // Only the mock-exam route passes the "ActivityType" extra, and it passes it
                    // as the string "1" rather than an int.
                    intent.putExtra("ActivityType","1");
                    break;
                default:
                    break;
            }
            startActivity(intent);

        });

    }

    @Override
    protected BasePreaenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}

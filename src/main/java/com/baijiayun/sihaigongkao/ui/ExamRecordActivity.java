/*
 * Shows a screen titled "记录" with a back button; the screen's content is an
 * ExamRecordExpoundingFragment placed in fl_container.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.fragment.expounding.ExamRecordExpoundingFragment;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BaseActivity;

public class ExamRecordActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_exam_record);
        TopBarView top_bar = findViewById(R.id.top_bar);
        top_bar.showLBackATitle(v -> finish(),"记录");

        // The fragment is committed right away, and state loss is allowed. After the commit,
        // onCreate calls initView and setListener, which are empty here.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, ExamRecordExpoundingFragment.newInstance())
                .commitNowAllowingStateLoss();

        initView(savedInstanceState);
        setListener();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }
}

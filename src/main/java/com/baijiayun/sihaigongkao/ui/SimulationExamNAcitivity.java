/*
 * Hosts a single exam fragment under a top bar, with the screen locked to portrait. All setup
 * happens in onCreate, and the base class's three hooks are left empty. The top bar's back action
 * closes the screen, and its "记录" action opens the exam record screen.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.fragment.expounding.ExpoundingExamFragment;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BaseActivity;

public class SimulationExamNAcitivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrientationPORTRAIT();
        setContentView(R.layout.particerecord);
        TopBarView toopbar = findViewById(R.id.toopbar);

        // commitNowAllowingStateLoss runs the replace at once, so the fragment is attached before
        // onCreate returns. It also does not throw if the state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, ExpoundingExamFragment.newInstance()).commitNowAllowingStateLoss();

        toopbar.showRMore("模考大赛", "记录", v -> finish(), v -> startActivity(new Intent(this,ExamRecordActivity.class)));
    }
}

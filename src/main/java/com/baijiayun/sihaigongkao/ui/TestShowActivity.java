/*
 * Shows the screen before a practice session or an exam, then launches the exam screen for the
 * knowledge point passed in the "knowId" extra. The "isMk" extra picks the mode: "1" or "2" shows
 * exam labels and the HTML introduction and hides the practice-only views, and any other value
 * keeps the practice layout. A checkbox setting is kept in shared preferences between visits.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.exercise.ExamExtKt;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;

public class TestShowActivity extends BaseActivity {
    private TextView tittle_tv;
    private TextView show_op;
    private TextView exam_introduce;
    private ImageView img;
    private TextView start_test;
    private CheckBox yhbts_cb;
    private TopBarView testshow_tb;
    private String KnowId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_test_show);
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        testshow_tb = getViewById(R.id.testshow_tb);
        KnowId = getIntent().getStringExtra("knowId");
        yhbts_cb = getViewById(R.id.yhbts_cb);
        tittle_tv = getViewById(R.id.ztlx);
        show_op = getViewById(R.id.show_op);
        exam_introduce = getViewById(R.id.exam_introduce);
        img = getViewById(R.id.dlb);
        // The checkbox is restored from shared preferences with a default of false. Every change
        // is written back at once, so the setting survives this screen being finished.
        yhbts_cb.setChecked(SharedPrefsUtil.getValue(this, "momomo", "momomo", false));
        yhbts_cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPrefsUtil.putValue(this, "momomo", "momomo", isChecked);
        });
        start_test = getViewById(R.id.start_test);
        // The mode defaults to "0", which means practice, when the "isMk" extra is absent.
        String kind = "0";
        if (getIntent().hasExtra("isMk")) {
            kind = getIntent().getStringExtra("isMk");
        }
        String title = "开始练习";
        start_test.setText("开始练习");
        if (kind.equals("1") || kind.equals("2")) {
            title = "考试说明";
            start_test.setText("开始考试");
            img.setVisibility(View.GONE);
            tittle_tv.setVisibility(View.GONE);
            yhbts_cb.setVisibility(View.GONE);
            show_op.setVisibility(View.GONE);
            // When the "introduce" extra is missing, the introduction view is hidden instead of
            // left blank.
            if (getIntent().getStringExtra("introduce") != null) {
                exam_introduce.setText(Html.fromHtml(getIntent().getStringExtra("introduce")));
            } else {
                exam_introduce.setVisibility(View.GONE);
            }
        }
        testshow_tb.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, title);
        start_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startExam();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    private void startExam() {
        // Mode 2 and the knowledge point id are passed to the exam intent. Finishing here means
        // Back from the exam skips this screen.
        startActivity(ExamExtKt.getExamIntent(TestShowActivity.this, 2, KnowId));
        finish();
    }
}

/*
 * Lists download categories as rows and opens the matching download screen on a tap. onCreate
 * inflates the layout, binds the annotated rows through ButterKnife, sets the top bar title and
 * back action, then calls initView, which hides rows according to the nav_id intent extra.
 * onViewClicked forwards nav_id to the paper screens and a type number to the question screens.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.util.ToActivityUtil;
import com.bralabex.wheateandtest.view.LineControllerView;

public class DownCenterAcitivity extends BaseActivity {

    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.course)
    LineControllerView course;
    @BindView(R.id.jiangyi)
    LineControllerView jiangyi;
    @BindView(R.id.paper)
    LineControllerView paper;
    @BindView(R.id.mk)
    LineControllerView mk;
    @BindView(R.id.cuoti)
    LineControllerView cuoti;
    @BindView(R.id.favorite)
    LineControllerView favorite;
    @BindView(R.id.note)
    LineControllerView note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_center);
        ButterKnife.bind(this);
        topBarView.title.setText("下载中心");
        topBarView.left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Called after binding, because initView touches the bound rows.
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();

        // nav_id stays null when the extra is absent, and TextUtils.equals accepts null, so in
        // that case neither branch runs and every row keeps its layout visibility.
        if (null != intent) {
            nav_id = intent.getStringExtra("nav_id");
            // "12" hides the course, handout and mk rows, leaving paper and the three question
            // rows.
            if (TextUtils.equals("12", nav_id)) {
                course.setVisibility(View.GONE);
                jiangyi.setVisibility(View.GONE);
                mk.setVisibility(View.GONE);

            } else if (TextUtils.equals("13", nav_id)) {
                //模考
                course.setVisibility(View.GONE);
                jiangyi.setVisibility(View.GONE);
                cuoti.setVisibility(View.GONE);
                favorite.setVisibility(View.GONE);
                note.setVisibility(View.GONE);
                // Shown explicitly in the "13" case, which leaves only the paper and mk rows
                // visible.
                mk.setVisibility(View.VISIBLE);

            }


        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.course, R.id.jiangyi, R.id.paper, R.id.mk, R.id.cuoti, R.id.favorite, R.id.note})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.course:
                ToActivityUtil.toNextActivity(this, DownLoadAllActivity.class);
                break;
            case R.id.jiangyi:
                ToActivityUtil.toNextActivity(this, DownloadHandoutActivity.class);
                break;
            // The paper and mk rows open the same screen. mk adds isMK=true, and both pass nav_id
            // only when one was received.
            case R.id.paper:
                intent = new Intent(this, DownloadZTActivity.class);
                if (null != nav_id) {
                    intent.putExtra("nav_id", nav_id);
                }
                startActivity(intent);
                break;
            case R.id.mk:
                intent = new Intent(this, DownloadZTActivity.class);
                intent.putExtra("isMK", true);
                if (null != nav_id) {
                    intent.putExtra("nav_id", nav_id);
                }
                startActivity(intent);
                break;
            // The three question rows share one screen, told apart by type: no extra, 1 or 2.
            case R.id.cuoti:
                startActivity(new Intent(this, DownloadCuoTiActivity.class));
                break;
            case R.id.favorite:
                intent = new Intent(this, DownloadCuoTiActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.note:
                intent = new Intent(this, DownloadCuoTiActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * Read from the intent in initView and reused on clicks; null when the extra was not supplied.
     */
    private String nav_id;
}

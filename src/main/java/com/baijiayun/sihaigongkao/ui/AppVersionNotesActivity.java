/*
 * Shows the installed app version and offers three actions: rating the app in a store, checking
 * for an update, and opening the privacy policy page. onCreate sets the layout and then calls
 * initView before setListener. That order matters because the listeners are attached to views that
 * initView looks up.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.PhoneUtils;
import com.bralabex.wheateandtest.view.LineControllerView;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.impl.DefaultRestartHandler;

public class AppVersionNotesActivity extends BaseActivity {

    private TopBarView topBarView;
    private LineControllerView ll_rating, ll_update;

    private TextView tv_privacy, tv_version;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_versionnotes);
        initView(savedInstanceState);
        setListener();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        topBarView = findViewById(R.id.top_bar);
        tv_privacy = findViewById(R.id.tv_privacy);
        tv_version = findViewById(R.id.tv_version);
        ll_rating = findViewById(R.id.ll_rating);
        ll_update = findViewById(R.id.ll_update);

        topBarView.showLBackATitle(v -> finish(), "版本说明");

        // The version name comes from PhoneUtils using the application context and gets the suffix
        // "版" appended.
        tv_version.setText(PhoneUtils.getVersion(mApp.getmContext()) + "版");
    }

    @Override
    protected void setListener() {
        ll_rating.setOnClickListener(v -> {
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK makes the store open in its own task rather than on top of this one.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(goToMarket);
            } catch (Exception e) {
                showToast("您的手机没有安装应用市场,无法评分");
                e.printStackTrace();
            }
        });


        ll_update.setOnClickListener(v -> {
            // Only noUpdate is overridden here, to tell the user they already have the latest
            // version; every other update outcome is left to DefaultRestartHandler.
            UpdateBuilder.create().setCheckCallback(new DefaultRestartHandler() {
                @Override
                public void noUpdate() {
                    showToast("当前已是最新版本了");
                }
            }).check();

        });

        tv_privacy.setOnClickListener(v -> {
            // Opens the privacy page through WebSimpleActivity's companion helper, with the page
            // title as the third argument.
            WebSimpleActivity.Companion.startSimpleWeb(this, "https://www.exam-portal.example/portal/Article/userHelp/id/2550.html", "隐私政策");
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}

/*
 * Customer service contact screen with two rows: one calls jump2Service with this activity, the
 * other asks for confirmation and then opens the phone dialer. onCreate calls initView before
 * setListener, because the listeners are attached to the rows that initView looks up.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.UtilsExtKt;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.callback.MyDialogListener;
import com.bralabex.wheateandtest.view.LineControllerView;

public class KeFuActivity extends BaseActivity {
    private LineControllerView line_kefu;
    private LineControllerView tel_kefu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_kefu);
        initView(savedInstanceState);

        setListener();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TopBarView topBarView = (TopBarView) getViewById(R.id.top_bar);
        topBarView.showLBackATitle(view -> finish(), "咨询客服");

        line_kefu = (LineControllerView) getViewById(R.id.line_kefu);

        tel_kefu = (LineControllerView) getViewById(R.id.tel_kefu);
        // The same text is shown on this row, as the dialog message and in the tel: URI below.
        tel_kefu.setContent("客服电话号码");
    }

    @Override
    protected void setListener() {
        line_kefu.setOnClickListener(view -> UtilsExtKt.jump2Service(KeFuActivity.this));

        // The dialog has an empty title and the buttons "呼叫" and "取消"; onFirst dials and onSecond
        // does nothing.
        tel_kefu.setOnClickListener(view -> showMdDiaLog("", "客服电话号码", new MyDialogListener() {
            @Override
            public void onFirst() {
                try {
                    // The dial action opens the dialer with the number filled in but does not
                    // place the call; the catch shows a toast when no app can handle it.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:客服电话号码"));
                    startActivity(intent);
                } catch (Exception e) {
                    showToast("无法拨打电话，请检查您的设备");
                }
            }

            @Override
            public void onSecond() {
            }
        }, new String[]{"呼叫", "取消"}));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}

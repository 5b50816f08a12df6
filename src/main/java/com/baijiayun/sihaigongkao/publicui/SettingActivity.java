/*
 * Builds the settings screen. onCreate fixes portrait orientation and inflates the layout, then
 * initView binds every row and fills in the cache size, app version and the two switch states, and
 * only then does setListener attach handlers, so the handlers rely on the views initView assigned.
 * Most rows just open another activity or a web page. The push and background-video switches write
 * their state through MMkvExt, and push is also passed to UMengHelper. Clearing the cache and
 * logging out each go through a confirm dialog whose onFirst callback runs the action, and logout
 * ends by wiping the stored user data and returning to WelecomActivity.
 */
package com.baijiayun.sihaigongkao.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.ui.AppVersionNotesActivity;
import com.baijiayun.sihaigongkao.ui.FeedbackActivity;
import com.baijiayun.sihaigongkao.ui.SetSTSLActivity;
import com.baijiayun.sihaigongkao.ui.UserInfoActivity;
import com.baijiayun.sihaigongkao.ui.WebSimpleActivity;
import com.baijiayun.sihaigongkao.umeng.UMengHelper;
import com.baijiayun.sihaigongkao.until.CacheUtils;
import com.baijiayun.sihaigongkao.view.SPUtils;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.callback.MyDialogListener;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.ui.SelectAdressActivity;
import com.bralabex.wheateandtest.util.PhoneUtils;
import com.bralabex.wheateandtest.util.ToActivityUtil;
import com.bralabex.wheateandtest.view.LineControllerView;

public class SettingActivity extends BaseActivity {

    private LineControllerView choice_user;
    private LineControllerView ll_address;
    LineControllerView ll_clear;
    private LineControllerView ll_feed;
    private LineControllerView ll_version;
    private LineControllerView ll_about;
    private Button bt_logout;
    private LineControllerView set_video_play_bg, set_push;
    private LineControllerView ll_setCount;
    private LineControllerView ll_private;
    private LineControllerView ll_user;
    private TopBarView topBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_setting);
        initView(savedInstanceState);
        setListener();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        choice_user = getViewById(R.id.choice_user);
        ll_clear = getViewById(R.id.setting_clear);
        ll_feed = getViewById(R.id.setting_feed);
        ll_version = getViewById(R.id.setting_version);
        ll_about = getViewById(R.id.setting_about);
        bt_logout = getViewById(R.id.setting_logout);
        ll_address = getViewById(R.id.address);
        set_video_play_bg = getViewById(R.id.set_video_play_bg);
        set_push = getViewById(R.id.set_push);
        ll_setCount = getViewById(R.id.set_count);
        ll_private = getViewById(R.id.setting_private);
        ll_user = getViewById(R.id.setting_user);
        topBarView = findViewById(R.id.top_bar);
        // The top bar's back action finishes this activity and shows the fixed title.
        topBarView.showLBackATitle(view -> finish(), "系统设置");

        // Reading the cache size can throw. The exception is printed and swallowed, so the row
        // keeps its layout text and the screen still opens.
        try {
            ll_clear.setContent(CacheUtils.getIntense().getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ll_version.setContent(PhoneUtils.getVersion(mApp.getmContext()));

        // Both switches start from the stored values. Their check listeners are attached later in
        // setListener, so setting them here cannot trigger a write back to storage or to UMeng.
        set_video_play_bg.setSwitch(MMkvExt.INSTANCE.getVideoPlayInBg());
        set_push.setSwitch(MMkvExt.INSTANCE.getPushEnable());
    }

    @Override
    protected void setListener() {

        // 个人信息
        choice_user.setOnClickListener(view -> startActivity(new Intent(SettingActivity.this, UserInfoActivity.class)));

        //收货地址
        ll_address.setOnClickListener(view -> ToActivityUtil.toNextActivity(SettingActivity.this, SelectAdressActivity.class));

        //设置试听时长
        ll_setCount.setOnClickListener(view -> ToActivityUtil.toNextActivity(SettingActivity.this, SetSTSLActivity.class));

        //隐私协议
        ll_private.setOnClickListener(view -> WebSimpleActivity.Companion.startSimpleWeb(mActivity, "https://www.portal.example/portal/Article/userHelp/id/2550.html", "隐私协议"));
        //用户协议
        ll_user.setOnClickListener(view -> WebSimpleActivity.Companion.startSimpleWeb(mActivity, "https://www.portal.example/portal/Article/userHelp/id/2557.html", "用户协议"));

        // The same flag goes to local storage and to UMengHelper, so the saved preference and the
        // push service's state change together on every toggle.
        set_push.setCheckListener((buttonView, isChecked) -> {
            MMkvExt.INSTANCE.setPushEnable(isChecked);
            UMengHelper.setPushEnable(this, isChecked);
        });

        set_video_play_bg.setCheckListener((buttonView, isChecked) -> MMkvExt.INSTANCE.setVideoPlayInBg(isChecked));

        // 清除缓存
        ll_clear.setOnClickListener(view -> {
            // Only onFirst does anything. onSecond is empty, so that choice leaves the cache and
            // the row text unchanged.
            showMdDiaLog("清除缓存",
                    "你确定要清除缓存吗？",
                    new MyDialogListener() {
                        @Override
                        public void onFirst() {
                            CacheUtils.getIntense().clearAllCache(SettingActivity.this);
                            try {
                                // The size is read again after clearing so the row shows what
                                // remains. If this read throws, the old size stays on screen but
                                // the success toast still appears.
                                ll_clear.setContent(CacheUtils.getIntense().getTotalCacheSize(SettingActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastUtil.showToast(SettingActivity.this, "清除成功");
                        }

                        @Override
                        public void onSecond() {

                        }
                    },
                    "确定", "取消");
        });
        // 意见反馈
        ll_feed.setOnClickListener(view -> ToActivityUtil.toNextActivity(SettingActivity.this, FeedbackActivity.class));

        // 软件版本
        ll_version.setOnClickListener(view -> startActivity(new Intent(SettingActivity.this, AppVersionNotesActivity.class)));

        // 关于我们
        ll_about.setOnClickListener(view -> WebSimpleActivity.Companion.startSimpleWeb(SettingActivity.this, "https://www.portal.example/portal/Article/userHelp/id/2551.html", "关于我们"));

        // 登出
        bt_logout.setOnClickListener(view -> showMdDiaLog("退出登录",
                "你确定要退出当前账号吗？",
                new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        // Confirming starts logout through setJuspTag.
                        setJuspTag();
                    }

                    @Override
                    public void onSecond() {

                    }
                },
                "确定", "取消"));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Shows a loading dialog, then asks UMengHelper to remove the alias for the current uid. The
     * callback ignores both its boolean and its message and always calls clearInfoAndReLogin, so
     * logout finishes whether or not the alias removal succeeded.
     */
    final void setJuspTag() {
        showLoadingDialog("退出中...");
        UMengHelper.removeAlias(this, mApp.getIntances(this).getUid(), (aBoolean, s) -> clearInfoAndReLogin());
    }


    /**
     * Clears the user info held by mApp and overwrites the saved "user_password" entry with an
     * empty string. It then opens WelecomActivity and finishes this screen so Back does not return
     * to settings.
     */
    private void clearInfoAndReLogin() {
        mApp.getIntances().clearUserInfo();
        SPUtils.put(this, "user_password", "");//清空存好的密码
        startActivity(new Intent(SettingActivity.this, WelecomActivity.class));
        finish();
    }
}

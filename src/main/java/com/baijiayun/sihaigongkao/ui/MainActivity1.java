/*
 * Hosts the app's main screen: a MyViewPager of four fragments linked to a bottom navigation bar.
 * onCreate also does the startup work. It registers for EventBus and a local message broadcast,
 * checks for an app update and initialises the video download tools and service. It follows a
 * push-notification jump if the launch intent carries one, then sends two network requests, one
 * for the VIP status and one for a shared QR code. VIP state lives in static fields of xApp and is
 * pushed to the profile fragment. onNewIntent switches tabs on later launches, a double back press
 * leaves the app, and onDestroy undoes both registrations.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CommonQRCodeBean;
import com.baijiayun.sihaigongkao.bean.vip.MemberUserInfoBean;
import com.baijiayun.sihaigongkao.bjy.LiveBJYDownloadService;
import com.baijiayun.sihaigongkao.ccvideo.service.DownloadService;
import com.baijiayun.sihaigongkao.event.MainChangeEvent;
import com.baijiayun.sihaigongkao.event.UserVEvent;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.fragment.CourseFragment;
import com.baijiayun.sihaigongkao.fragment.MySelftFragment2;
import com.baijiayun.sihaigongkao.fragment.TestDateFragment;
import com.baijiayun.sihaigongkao.home.NewHomeFragment;
import com.baijiayun.sihaigongkao.umeng.UMengHelper;
import com.baijiayun.sihaigongkao.umeng.UMengPushJumpUtil;
import com.baijiayun.sihaigongkao.until.StartPageLanguageUtil;
import com.baijiayun.sihaigongkao.until.StatusBarUtils;
import com.baijiayun.sihaigongkao.view.BottomNavigationView;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.zalveto.downloadutil.DownloadController;
import com.zalveto.util.DataSet;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.adapter.MainTabAdapter;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.rx.RxSchedulers;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;
import com.bralabex.wheateandtest.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.lzh.framework.updatepluginlib.UpdateBuilder;

import rx.Subscriber;

public class MainActivity1 extends BaseActivity {
    /**
     * Action name and extra keys for the local broadcast that MessageReceiver listens for.
     */
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String MESSAGE_RECEIVED_ACTION = "MESSAGE_RECEIVED_ACTION";
    /**
     * Static flag set to true in onResume and false in onPause, so other code can check whether
     * this screen is in the foreground.
     */
    public static boolean isForeground = false;
    public BottomNavigationView main_bnv;
    public MyViewPager mViewPager;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows it.
     */
    long exitTime = 0;
    private MessageReceiver mMessageReceiver;
    public CourseFragment mCourseFragment;

    @Override
    protected void setStatusBarLight() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setTextDark(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // EventBus throws if a subscriber registers twice, so the check guards the register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView builds the fragments before the requests below are sent, so their callbacks can
        // reach mySelftFragment2.
        initView(savedInstanceState);
        registerMessageReceiver();
        UpdateBuilder.create().check();
        //ccvideo
        DataSet.init(this);
        DownloadController.init(this);
        startService(new Intent(this, DownloadService.class));

        //友盟 通知栏点击
        String click_type = getIntent().getStringExtra("jumpType");
        // jumpType and jumpParam come from a tapped push notification; UMengPushJumpUtil maps them
        // to an Intent, and a null result means there is no screen to open.
        String jumpParam = getIntent().getStringExtra("jumpParam");
        if (!TextUtils.isEmpty(click_type)) {
            Intent intent = UMengPushJumpUtil.jump(this, click_type, jumpParam);
            if (intent != null) {
                startActivity(intent);
            }
        }

        getUserVipStatus();
        getCommonQrCode();
    }

    //查询用户的vip状态
    private void getUserVipStatus() {
        // Both flags are reset first, so a failed or negative answer leaves the user marked as
        // non-VIP.
        xApp.ev = false;
        xApp.isV = false;
        // ev becomes true only when the start-page language map holds "1" under key "18"; any
        // other value, or a missing key, leaves it false.
        String en = StartPageLanguageUtil.getStartPageLanguage(this).get("18");

        if (TextUtils.equals("1", en)) {
            xApp.ev = true;
        }
        Map<String, Object> rootMap = new HashMap<String, Object>();
        XmApiEngine
                .getInstance()
                .getApiService()
                .vip_userinfo(HttpUtils.getIntance().getRequestJsonMap(rootMap, true))
                .compose(RxSchedulers.switchThread())
                .subscribe(new Subscriber<BaseCommonBean<MemberUserInfoBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        xApp.isV = false;
                        // On error the profile fragment still refreshes, so it shows the cleared
                        // flag.
                        if (mySelftFragment2 != null) {
                            mySelftFragment2.setVipState();
                        }
                    }

                    @Override
                    public void onNext(BaseCommonBean<MemberUserInfoBean> t) {
                        // VIP is granted only for an HTTP_OK code with data whose status is "1";
                        // for example, status "0" or a null data body sets isV to false.
                        if (t.getCode() == AppConfig.HTTP_OK && t.getData() != null) {
                            String state = t.getData().getStatus();
                            xApp.isV = TextUtils.equals("1", state);
                        } else {
                            xApp.isV = false;
                        }
                        if (mySelftFragment2 != null) {
                            mySelftFragment2.setVipState();
                        }

                    }
                });
    }

    private void getCommonQrCode() {
        Map<String, Object> rootMap = new HashMap<String, Object>();
        XmApiEngine.getInstance().getApiService().member_commonqrcode(HttpUtils.getIntance().getRequestJsonMap(rootMap, true))
                .compose(RxSchedulers.switchThread())
                .subscribe(new Subscriber<BaseCommonBean<CommonQRCodeBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseCommonBean<CommonQRCodeBean> t) {
                        // The QR code is stored only on HTTP_OK; on an error the exception is
                        // printed and any value stored earlier stays.
                        if (t.getCode() == AppConfig.HTTP_OK) {
                            MMkvExt.INSTANCE.setCommonQRCode(t.getData());
                        }
                    }
                });
    }

    @Override
    protected void initView(Bundle state) {
        mViewPager = getViewById(R.id.main_viewpager);
        main_bnv = getViewById(R.id.main_bnv);
        List<Fragment> list = new ArrayList<>();
        newHomeFragment = new NewHomeFragment();
        mCourseFragment = new CourseFragment();
        mySelftFragment2 = new MySelftFragment2();
        list.add(newHomeFragment);
        list.add(mCourseFragment);
        // Tab order is home, course, profile, then test date; these indexes are the positions used
        // by the bottom bar and by onNewIntent, where 1 is the course tab.
        list.add(mySelftFragment2);
        list.add(new TestDateFragment());
        MainTabAdapter fragmentAdapter = new MainTabAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(fragmentAdapter);
        mViewPager.setOffscreenPageLimit(2);

        // The bar moves the pager, and onPageSelected below moves the bar back, so taps and swipes
        // both keep them matched.
        main_bnv.setOnItemSelectedListener(position -> {
            mViewPager.setCurrentItem(position);
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                main_bnv.setItemSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        LiveBJYDownloadService.setDownloadFolder(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle state) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key counts, so holding back down cannot act as two
        // presses.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // Two presses within 2000 ms exit the app. For example, with exitTime 0, a press at
            // 10000 gives 10000 > 2000, so the toast shows and exitTime becomes 10000; a press at
            // 11500 gives 1500, so the app exits.
            if (System.currentTimeMillis() - this.exitTime > 2000) {
                showToast("再按一次退出");
                this.exitTime = System.currentTimeMillis();
            } else {
                jump2Home();
                // The home screen is brought up first, and 300 ms later every activity is removed
                // and the process ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((xApp) getApplication()).removeAllActivity();
                        System.exit(0);
                    }
                }, 300);
            }
            // Back is consumed in both branches, so the default handler never finishes the
            // activity here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void jump2Home() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        this.startActivity(intent);
    }

    @Override
    protected void showRelogin(String msg) {
        super.showRelogin(msg);
        // After the base re-login handling, the push alias tied to the current uid is removed; the
        // callback ignores the result.
        UMengHelper.removeAlias(this, mApp.getIntances(this).getUid(), (isSuccess, message) -> {
        });
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Registered through LocalBroadcastManager, so only broadcasts sent within the app's
        // process reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    // Builds the text "message : <text>" and adds an extras line only when extras
                    // are non-empty.
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!TextUtils.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    private NewHomeFragment newHomeFragment;
    private MySelftFragment2 mySelftFragment2;

    /**
     * Logs the message, tells the home fragment there is something new, and sets the "message_new"
     * preference to true.
     */
    private void setCostomMsg(String msg) {
        LogUtils.e("获取的推送消息", msg);
        if (newHomeFragment != null) {
            newHomeFragment.haveMessage();
        }
        SharedPrefsUtil.putValue(this, "message_new", "message_new", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration and the local receiver registration made in onCreate.
        EventBus.getDefault().unregister(this);
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
    }

    /**
     * Relaunches this activity with the event's position in the "mainChange" extra, the key
     * onNewIntent reads; nothing happens while the activity is finishing.
     */
    @Subscribe
    public void onEvent(MainChangeEvent event) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, MainActivity1.class);
            intent.putExtra("mainChange", event.getPosition());
            startActivity(intent);
        }
    }

    /**
     * Lets other screens ask for a fresh VIP check, which resets and refetches the xApp flags.
     */
    @Subscribe
    public void onEvent(UserVEvent event) {
        getUserVipStatus();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A value of -1 marks a missing mainChange extra, and 0 marks a missing course extra;
            // a course takes precedence over a position.
            int position = intent.getIntExtra("mainChange", -1);
            final int course = intent.getIntExtra("course", 0);
            LogUtils.i("course = " + course);
            // With a course set, the course tab opens first, and after 300 ms the course fragment
            // selects page course - 1; for example, course 2 selects its page 1.
            if (course != 0) {
                mViewPager.setCurrentItem(1);
                if (mCourseFragment != null) {
                    LogUtils.i("main course  != null");
                    // 延迟切换到对应科目页
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCourseFragment.setViewPagerSelected(course - 1);
                        }
                    }, 300L);
                }
            } else if (position != -1) {
                mViewPager.setCurrentItem(position);
            }
        }
    }
}

/*
 * Shared base for the app's activities. onCreate tints the status bar, subscribes to EventBus and
 * registers a receiver for the "ExitApp" broadcast, and onDestroy undoes each of these. A
 * NeedReloginEvent posted on the bus reaches every live subclass on the main thread, clears
 * notifications and shows a one-time relogin dialog, whose button broadcasts "ExitApp" so each
 * registered screen finishes. The loading dialog, two-button hint dialogs, toasts and keyboard
 * hiding are helpers for subclasses, and getResources pins the font scale to the default.
 */
package com.bralabex.wheateandtest.bease;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.desin.httplib.NeedReloginEvent;
import com.gyf.immersionbar.ImmersionBar;
import com.wangxiao.baselib.PadExtKt;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.HintDialog;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.callback.MyDialogListener;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;
import com.bralabex.wheateandtest.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public AppCompatActivity mActivity;
    public Context mContext;
    private LoadingDialog loadingDialog;
    /**
     * Guards against registering twice and lets onDestroy unregister only what onCreate
     * registered, since unregisterReceiver throws for a receiver that is not registered.
     */
    private boolean registerExitBroadcast = false;
    /**
     * Finishes this activity on any "ExitApp" broadcast, whether it comes from AppAllExit or from
     * the relogin button.
     */
    protected BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            BaseActivity.this.finish();
        }
    };
    /**
     * Set once the relogin dialog is shown and never reset in this class, so repeated events on
     * the same instance show it at most once.
     */
    private boolean isReloginDialogShow = false;
    private ViewManager mWindowManager;

    /**
     * MvpActivity calls initView, setListener and processLogic in that order at the end of its
     * onCreate; BaseActivity itself never calls them.
     */
    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
    }

    public BaseActivity() {
        mWindowManager = null;
    }

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        mWindowManager = null;
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses return false from useStatusBarLightMode to leave the status bar untouched.
        if (useStatusBarLightMode()) {
            setStatusBarLight();
        }
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice; registering lets onNeedReloginEvent receive events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.mActivity = this;
        this.mContext = this;
        if (!this.registerExitBroadcast) {
            this.registerExitBroadcast = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("ExitApp");
            registerReceiver(this.broadcastReceiver, filter);
        }
    }

    protected boolean useStatusBarLightMode() {
        return true;
    }

    protected void showRelogin(String msg) {
        if (!this.isReloginDialogShow) {
            showExitDialog(msg);
            this.isReloginDialogShow = true;
        }
    }

    /**
     * User info is cleared as soon as the dialog appears, before any tap. The button clears it
     * again, finishes every registered screen through "ExitApp", then starts the activity for the
     * action "<package>.relogin" as from welcome, so a good login leads where a start leads. An
     * empty msg falls back to the built-in text.
     */
    private void showExitDialog(String msg) {
        SharedPrefsUtil.clearName(getApplicationContext(), "user_info");
        new HintDialog.Builder(this).setTitle("账号异常").setContent(TextUtils.isEmpty(msg) ? "您的账号在其他设备登录" : msg).setCancelable(false).setRight_text("重新登录", new HintDialog.onRightTextClickListener() {
            @Override // com.wangxiao.baselib.views.HintDialog.onRightTextClickListener
            public void onClick(View v) {
                SharedPrefsUtil.clearName(BaseActivity.this.getApplicationContext(), "user_info");
                Intent intent = new Intent();
                intent.setAction("ExitApp");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseActivity.this.sendBroadcast(intent);
                Intent reloginIntent = new Intent(BaseActivity.this.getPackageName() + ".relogin");
                reloginIntent.putExtra("fromWelcome", true);
                BaseActivity.this.startActivity(reloginIntent);
            }
        }).show();
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedReloginEvent(NeedReloginEvent needReloginEvent) {
        // ThreadMode.MAIN delivers this on the main thread, so the dialog can be built directly
        // even when the event is posted from a background thread.
        LogUtils.i("收到了重新登录事件");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Drops every notification this app has shown before asking for a new login.
            notificationManager.cancelAll();
        }
        showRelogin(needReloginEvent.getMsg());
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is gone before the
        // activity's, which avoids a leaked-window error.
        hideLoadingDialog();
        super.onDestroy();
        if (this.registerExitBroadcast) {
            unregisterReceiver(this.broadcastReceiver);
            this.registerExitBroadcast = false;
        }
        // Unregistered so the bus keeps no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The cast is unchecked: the caller's target type decides VT, and a mismatch fails with
     * ClassCastException at the assignment.
     */
    protected <VT extends View> VT getViewById(int res) {
        return (VT) findViewById(res);
    }

    public void showDiaLog(String title, String content, String msg, MyDialogListener myDialogListener) {
        // The empty second entry gives the left button blank text, and the right button shows msg
        // and calls onFirst.
        showMdDiaLog(title, content, myDialogListener, new String[]{msg, ""});
    }

    public void showMdDiaLog(String title, String content, MyDialogListener myDialogListener, String... msgs) {
        // Passes back = true, so the dialog is built cancelable.
        showMdDiaLog(title, content, myDialogListener, (Boolean) true, msgs);
    }

    // msgs[0] is the right button text, msgs[1] the left button text
    public void showMdDiaLog(String title, String content, final MyDialogListener myDialogListener, Boolean back, String... msgs) {
        // Building a dialog on a finishing activity would attach a window to a dying one, so the
        // call is dropped.
        if (isFinishing()) {
            return;
        }
        // msgs needs at least two entries, otherwise msgs[1] throws
        // ArrayIndexOutOfBoundsException; the left button calls onSecond and the right one calls
        // onFirst.
        new HintDialog.Builder(this).setTitle(title).setContent(content).setCancelable(back.booleanValue()).setLift_text(msgs[1], new HintDialog.onLiftTextClickListener() {
            @Override // com.wangxiao.baselib.views.HintDialog.onLiftTextClickListener
            public void onClick(View v) {
                myDialogListener.onSecond();
            }
        }).setRight_text(msgs[0], new HintDialog.onRightTextClickListener() {
            @Override // com.wangxiao.baselib.views.HintDialog.onRightTextClickListener
            public void onClick(View v) {
                myDialogListener.onFirst();
            }
        }).show();
    }

    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    public void showLToast(String msg) {
        ToastUtil.showLongToast(this, msg);
    }

    /**
     * The broadcast reaches each registered BaseActivity, this one included, and super.finish
     * closes this one at once without waiting for delivery.
     */
    public void AppAllExit() {
        Intent exitIntent = new Intent();
        exitIntent.setAction("ExitApp");
        sendBroadcast(exitIntent);
        super.finish();
    }

    public void showLoadingDialog(String msg) {
        // One dialog is created lazily and reused until hideLoadingDialog drops it.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }
        // Skips showing when the activity is finishing or the dialog is already visible, so
        // repeated calls show it only once.
        if (!isFinishing() && !this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            // The field is nulled so the next show creates a fresh dialog.
            loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        hideKeyboard();
    }

    @Override // android.app.Activity, android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here triggers its font-scale reset when the system font size
        // changes.
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
        // Lets subclasses relayout for the new orientation; the default does nothing.
        setScreenOrientationLayout(newConfig.orientation);
    }

    public void setOrientationPORTRAIT() {
    }

    protected void setScreenOrientationLayout(int orientation) {
    }

    // Resets the font scale to the default so that system font size does not affect layouts
    @Override // android.view.ContextThemeWrapper, android.content.Context
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: a system font scale of 1.3 is replaced by the default configuration, so sp text
        // sizes render as at 1.0; the check runs on every call, so a later change is also reset.
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
            if (Build.VERSION.SDK_INT >= 17) {
                createConfigurationContext(newConfig);
            } else {
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    protected void setStatusBarLight() {
        setStatusBarColor(getStatusBarColor());
    }

    protected int getStatusBarColor() {
        // This is a color resource id, not a color value, and setStatusBarColor passes it to
        // ImmersionBar as such.
        return R.color.white;
    }

    protected void setStatusBarColor(int color) {
        // fitsSystemWindows keeps content below the status bar, keyboardEnable lets the layout
        // adjust for the soft keyboard, and the status bar icons turn dark automatically against
        // light colors.
        ImmersionBar.with(this).statusBarColor(color).fitsSystemWindows(true).keyboardEnable(true).autoStatusBarDarkModeEnable(true, 0.2f).navigationBarEnable(false).init();
    }

    protected void hideKeyboard() {
        InputMethodManager imm;
        // This needs a focused view attached to a window; with no focus or no window token nothing
        // is hidden.
        View focusView = getCurrentFocus();
        if (focusView != null) {
            IBinder windowToken = focusView.getWindowToken();
            if (windowToken != null && (imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)) != null) {
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public int getCurrentScreenOrientation() {
        return PadExtKt.getScreenOrientation(this);
    }
}

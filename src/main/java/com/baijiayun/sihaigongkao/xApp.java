package com.baijiayun.sihaigongkao;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.sihaigongkao.umeng.UMengHelper;
import com.baijiayun.sihaigongkao.view.SPUtils;
import com.bokecc.sdk.mobile.drm.DRMServer;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.appconfig.HttpUrlConfig;
import com.bralabex.wheateandtest.mApp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import org.lzh.framework.updatepluginlib.UpdateConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The application. It keeps the stack of open screens, the VIP flags and the update check's URL,
 * and sets up the SDKs once the user has agreed to the privacy terms (initDelay; at start when
 * agreed earlier).
 */
public class xApp extends mApp {
    /**
     * VIP features are on (start-page text "18" is "1").
     */
    public static boolean ev;
    /**
     * The signed-in user is a VIP member.
     */
    public static boolean isV;

    private static xApp xInstance;
    private static DRMServer drmServer;
    private static int drmServerPort;

    public IWXAPI mWxApi;
    private boolean delayInitDone;
    private final LinkedList<Activity> activities = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        xInstance = this;
        MMKV.initialize(this);
        UpdateConfig.getConfig().setUrl(HttpUrlConfig.APP_UPDATE);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }
        });
        if (!TextUtils.isEmpty(SPUtils.getString(this, "is_argee_privacy", ""))) {
            initDelay();
        }
    }

    public static xApp getXInstance() {
        return xInstance;
    }

    /**
     * Sets up what may only run after privacy consent: WeChat, the local DRM server of the video
     * player, and push. Runs once.
     */
    public void initDelay() {
        if (delayInitDone) {
            return;
        }
        delayInitDone = true;
        mWxApi = WXAPIFactory.createWXAPI(this, AppConfig.APP_ID, true);
        mWxApi.registerApp(AppConfig.APP_ID);
        drmServer = new DRMServer();
        drmServer.start();
        drmServerPort = drmServer.getPort();
        UMengHelper.init(this);
    }

    public static DRMServer getDRMServer() {
        return drmServer;
    }

    public static int getDrmServerPort() {
        return drmServerPort;
    }

    /**
     * Closes every open screen except keep.
     */
    public void removeOtherActivity(Activity keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep) {
                activity.finish();
            }
        }
    }

    public void removeAllActivity() {
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : open) {
            activity.finish();
        }
    }

    /**
     * The most recently opened screen that is still open, or null.
     */
    public Activity getLastActivity() {
        return activities.isEmpty() ? null : activities.getLast();
    }
}

package com.baijiayun.sihaigongkao.umeng;

import android.content.Context;

import com.wangxiao.baselib.util.LogUtils;

/**
 * The app's side of push notifications: the device is tagged with the user's uid as its alias so
 * pushes can be sent per user. The push service itself is not part of this build, so these calls
 * only record what they would do; removeAlias still answers its callback so sign-out goes on.
 */
public class UMengHelper {

    public static void init(Context context) {
        LogUtils.i("push: init for " + context.getPackageName());
    }

    public static void setAlias(Context context, String uid) {
        LogUtils.i("push: alias set to " + uid);
    }

    public static void removeAlias(Context context, String uid, OnAliasCallback callback) {
        LogUtils.i("push: alias " + uid + " removed");
        if (callback != null) {
            callback.onResult(true, "");
        }
    }

    public static void setPushEnable(Context context, boolean enable) {
        LogUtils.i("push: " + (enable ? "enabled" : "disabled"));
    }

    public interface OnAliasCallback {
        void onResult(boolean isSuccess, String message);
    }
}

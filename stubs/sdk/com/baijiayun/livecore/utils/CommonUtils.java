/* Stand-in for the maker's live-class SDK: small helpers of the room code. */
package com.baijiayun.livecore.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPUserModel;

import java.util.List;

public class CommonUtils {
    public static BJYRtcCommon.VideoMirrorMode transfer2MirrorModeEnum(boolean horizontal, boolean vertical) {
        if (horizontal && vertical) return BJYRtcCommon.VideoMirrorMode.HORIZONTAL_VERTICAL_MIRROR;
        if (horizontal) return BJYRtcCommon.VideoMirrorMode.HORIZONTAL_MIRROR;
        if (vertical) return BJYRtcCommon.VideoMirrorMode.VERTICAL_MIRROR;
        return BJYRtcCommon.VideoMirrorMode.AUTO_MIRROR;
    }

    /** Whether one of this app's processes is in the foreground. */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return true;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return true;
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            if (p.processName.equals(context.getPackageName())) {
                return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** Why the user's camera or microphone can't be used, or null when both can. */
    public static LPError getMediaState(Context context, LPUserModel user) {
        return getMediaState(context, user, true, true);
    }

    public static LPError getMediaState(Context context, LPUserModel user, boolean video, boolean audio) {
        if (user == null) return null;
        if (video && user.videoState == LPConstants.MediaState.Backstage || audio && user.audioState == LPConstants.MediaState.Backstage) {
            return new LPError(-30, user.name + " 的应用在后台，暂时无法打开音视频");
        }
        if (video && user.videoState == LPConstants.MediaState.PermissionDeny) {
            return new LPError(-31, user.name + " 没有打开摄像头的权限");
        }
        if (audio && user.audioState == LPConstants.MediaState.PermissionDeny) {
            return new LPError(-32, user.name + " 没有打开麦克风的权限");
        }
        return null;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static int getResourceIdByAttributeId(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }

    public static void removeSelfFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    /** A name that is a phone number shows only its first 3 and last 4 digits. */
    public static String getEncodePhoneNumber(String name) {
        if (name != null && name.matches("1\\d{10}")) return name.substring(0, 3) + "****" + name.substring(7);
        return name;
    }
}

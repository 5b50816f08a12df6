/*
 * Stand-in for the maker's RTC engine SDK: logs the device and its media codecs when an engine starts.
 */
package com.baijiayun.bjyrtcengine.Tools;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import com.baijiayun.bjyrtcengine.LogUtil;

public class DeviceInfoHelper {
    private static final String TAG = "bjyrtc-DeviceInfo";

    public static void printDeviceInfo() {
        LogUtil.i(TAG, "device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
    }

    public static void printMediaCodecInfo() {
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                LogUtil.d(TAG, "codec: " + info.getName() + (info.isEncoder() ? " (encoder)" : " (decoder)"));
            }
        } catch (RuntimeException e) {
            LogUtil.w(TAG, "codec list unavailable: " + e.getMessage());
        }
    }
}

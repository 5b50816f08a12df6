/*
 * Keeps a static set of SDK and UI version labels and publishes them, joined by "|", as part of
 * the log helper's user agent. The class initializer registers the core label first, and each
 * later registration rebuilds the user agent.
 */
package com.baijiayun.livecore.utils;

import com.baijiayun.livecore.network.alilog.AliYunLogHelper;

import java.util.HashSet;
import java.util.Set;

public class LPSdkVersionUtils {
    private static final Set<String> uiSdkVersions = new HashSet<>();
    private static final String LIVE_CORE = "BJLiveCore";
    public static final String MULTI_CLASS_UI = "BJLiveUI";
    public static final String SMALL_CLASS_UI = "BJLiveUISClass";
    public static final String LIVE_APP = "APP";

    static {
        //默认SDK版本
        setSdkVersion(LIVE_CORE + "4.0.0-alpha");
    }

    private LPSdkVersionUtils() {
        // no instance
    }

    /**
     * Joins in HashSet order, which is unspecified. The counter skips the separator after the last
     * entry, so the labels A and B give "A|B" or "B|A".
     */
    public static String getSdkVersion() {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        for (String sdkVersion : uiSdkVersions) {
            stringBuilder.append(sdkVersion);
            if (i != uiSdkVersions.size() - 1) {
                stringBuilder.append("|");
            }
            i++;
        }
        return stringBuilder.toString();
    }

    public static void setSdkVersion(String sdkVersion) {
        // A label already in the set is ignored, but the user agent is still rebuilt, prefixed
        // with the http.agent system property.
        uiSdkVersions.add(sdkVersion);
        AliYunLogHelper.getInstance().setUserAgent(System.getProperty("http.agent") + "|" + getSdkVersion());
    }
}

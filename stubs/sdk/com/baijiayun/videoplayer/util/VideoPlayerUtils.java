/*
 * Stand-in for the maker's player SDK: small URL and list helpers.
 */
package com.baijiayun.videoplayer.util;

import java.util.List;

public class VideoPlayerUtils {
    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static String getUrlWithoutParams(String url) {
        int q = url.indexOf('?');
        return q < 0 ? url : url.substring(0, q);
    }

    /** Whether the URL, without its query, ends with the given suffix. */
    public static boolean isTargetUrl(String url, String suffix) {
        return url != null && getUrlWithoutParams(url).toLowerCase(java.util.Locale.ROOT).endsWith(suffix);
    }
}

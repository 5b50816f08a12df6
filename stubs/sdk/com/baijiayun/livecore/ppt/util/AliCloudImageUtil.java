/* Stand-in for the maker's live-class SDK: AliCloudImageUtil, which asks the image host (Aliyun OSS image
 * processing) for a resized copy of a picture: mode m_lfit / m_mfit, at most / at least width x height. */
package com.baijiayun.livecore.ppt.util;

import android.text.TextUtils;

public class AliCloudImageUtil {
    public static String getScaledUrl(String url, String mode, int width, int height) {
        if (TextUtils.isEmpty(url) || url.contains("x-oss-process=")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize," + mode + ",w_" + width + ",h_" + height;
    }
}

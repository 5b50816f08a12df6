/* Stand-in for the maker's live-class SDK: MD5 as lower-case hex. */
package com.baijiayun.livecore.utils;

import com.baijiayun.network.OkHttpHelper;

public class MD5Utils {
    public static String getMD5(String text) {
        return OkHttpHelper.md5Hex(text == null ? "" : text);
    }
}

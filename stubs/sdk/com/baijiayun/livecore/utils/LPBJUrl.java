/* Stand-in for the maker's live-class SDK: the parts of a URL. */
package com.baijiayun.livecore.utils;

import android.net.Uri;

public class LPBJUrl {
    private final Uri uri;

    private LPBJUrl(Uri uri) {
        this.uri = uri;
    }

    public static LPBJUrl parse(String url) {
        return new LPBJUrl(Uri.parse(url == null ? "" : url));
    }

    public String getHost() {
        return uri.getHost();
    }

    public String getPath() {
        return uri.getPath();
    }

    public String getScheme() {
        return uri.getScheme();
    }
}

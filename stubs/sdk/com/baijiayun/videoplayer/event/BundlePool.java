/*
 * Stand-in for the maker's player SDK: hands out the Bundles events carry (a fresh one each time).
 */
package com.baijiayun.videoplayer.event;

import android.os.Bundle;

public class BundlePool {
    public static Bundle obtain() {
        return new Bundle();
    }

    public static Bundle obtain(boolean value) {
        Bundle b = new Bundle();
        b.putBoolean("bool_data", value);
        return b;
    }

    public static Bundle obtain(String value) {
        Bundle b = new Bundle();
        b.putString("string_data", value);
        return b;
    }
}

/*
 * Stand-in for the maker's player SDK: hands out the Bundles events carry (a fresh one each time).
 */
package com.baijiayun.videoplayer.event;

import android.os.Bundle;

public class BundlePool {
    public static Bundle obtain() {
        return new Bundle();
    }
}

/*
 * Stand-in for the maker's RTC engine SDK: the adapter for the BRTC engines. The engine is not
 * emulated (see NoEngineAdapter).
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;

public class BRTCAdapter extends NoEngineAdapter {
    public BRTCAdapter(Context context) {
        super(context, "BRTCAdapter");
    }
}

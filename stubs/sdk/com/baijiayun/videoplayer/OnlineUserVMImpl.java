/*
 * Stand-in for the maker's player SDK: who was in a playback room; nothing to replay while the
 * signal format is not emulated.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.viewmodel.OnlineUserVM;

public class OnlineUserVMImpl implements OnlineUserVM {
    public OnlineUserVMImpl(LPSDKContext sdkContext, PBGlobalVM globalVM) {
    }

    @Override
    public void destroy() {
    }
}

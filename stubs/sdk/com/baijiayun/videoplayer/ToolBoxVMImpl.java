/*
 * Stand-in for the maker's player SDK: a playback room's toolbox (quizzes, answers); nothing to
 * replay while the signal format is not emulated.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.viewmodel.ToolBoxVM;

public class ToolBoxVMImpl implements ToolBoxVM {
    public ToolBoxVMImpl(LPSDKContext sdkContext) {
    }

    @Override
    public void destroy() {
    }
}

/*
 * Stand-in for the maker's player SDK: hands the whiteboard shapes the replay draws to a listener;
 * none while the signal format is not emulated.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.viewmodel.ShapeVM;

public class ShapeVMImpl implements ShapeVM {
    private ShapeVM.LPShapeReceiverListener listener;

    public ShapeVMImpl(LPSDKContext sdkContext, ShapeVM.LPShapeReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}

/*
 * A subclass of LPVideoView that adds no behavior; its four constructors mirror the standard
 * Android view constructors, the shorter ones chaining with null attributes and a zero style.
 */
package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A distinct type lets LPRecorder preview methods require a camera view while LPPlayer.playVideo
 * accepts any LPVideoView.
 */
public class LPCameraView extends LPVideoView {
    public LPCameraView(Context context) {
        this(context, null);
    }

    public LPCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LPCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LPCameraView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}

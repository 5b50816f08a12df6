/*
 * Stand-in for the maker's cloud-live (BLive) SDK: the surface a stream player draws into.
 */
package com.baijiayun.blive.player;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceRenderView extends SurfaceView {
    public SurfaceRenderView(Context context) {
        super(context);
    }
}

/* Stand-in for the maker's live-class SDK: told of a single tap on a PhotoView, at the tap's view coordinates. */
package com.baijiayun.livecore.ppt.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}

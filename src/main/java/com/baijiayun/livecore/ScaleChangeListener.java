/*
 * Watches one page's scale changes and, on the first one, loads a larger image of that page,
 * bounded by MAX_BITMAP_SIZE, into a ScaleLoadTarget that carries the gesture's focus point. The
 * same Glide path as the adapter's is used: the backup-host URL, the shared load listener, and a
 * context-alive check.
 */
package com.baijiayun.livecore;

import android.view.ViewGroup;

import com.baijiayun.glide.Glide;
import com.baijiayun.livecore.ppt.photoview.OnScaleChangedListener;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;

public class ScaleChangeListener implements OnScaleChangedListener {
    public final PPTPagerAdapter adapter;
    public final WhiteboardView whiteboardView;
    public final int position;
    /**
     * This is the URL the page was first loaded from; ScaleLoadTarget retries it on failure.
     */
    public final String pageUrl;
    public final ViewGroup container;
    public final LPDocListViewModel.DocModel docModel;

    public ScaleChangeListener(PPTPagerAdapter adapter, WhiteboardView whiteboardView, int position, String pageUrl, ViewGroup container, LPDocListViewModel.DocModel docModel) {
        this.adapter = adapter;
        this.whiteboardView = whiteboardView;
        this.position = position;
        this.pageUrl = pageUrl;
        this.container = container;
        this.docModel = docModel;
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        // The view's isLoadLargePic flag is set after the first call, so later scale changes on
        // this view do nothing here.
        if (!whiteboardView.isLoadLargePic) {
            String url = AliCloudImageUtil.getScaledUrl(PPTPagerAdapter.getDocs(adapter).get(position).url, "m_lfit", PPTPagerAdapter.getMaxBitmapSize(), PPTPagerAdapter.getMaxBitmapSize());
            ScaleLoadTarget target = new ScaleLoadTarget(this, focusX, focusY);
            // Replacing the view's target points it at the larger load.
            whiteboardView.setTarget(target);
            if (adapter.isContextAlive(PPTPagerAdapter.getContext(adapter))) {
                Glide.with(PPTPagerAdapter.getContext(adapter))
                        .asBitmap()
                        .load(PPTPagerAdapter.resolveBackupUrl(adapter, url, whiteboardView.backupPicHostIndex))
                        .listener(PPTPagerAdapter.getLoadListener(adapter))
                        .into(target);
            }
            whiteboardView.isLoadLargePic = true;
        }
    }
}

/*
 * Receives the larger zoom image requested by ScaleChangeListener and swaps it into the same
 * WhiteboardView. It first resets the view to the new bitmap size and requests the page's shapes
 * again. It then re-applies the scale and focus the user had reached before the image arrived,
 * followed by the document's stored zoom and scroll. On failure it posts a retry that rotates
 * through the adapter's backup hosts, exactly as the adapter's own page target does, reusing this
 * target so the same success handling applies.
 */
package com.baijiayun.livecore;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.target.Target;
import com.baijiayun.glide.request.transition.Transition;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;

public class ScaleLoadTarget extends SimpleTarget<Bitmap> {

    public final float focusX;
    public final float focusY;
    public final ScaleChangeListener changeListener;

    public ScaleLoadTarget(ScaleChangeListener changeListener, float focusX, float focusY) {
        this.changeListener = changeListener;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        final ScaleLoadTarget self = this;
        final WhiteboardView whiteboardView = changeListener.whiteboardView;
        final String url = changeListener.pageUrl;
        // The retry is posted to the view's thread. Each failure schedules another attempt on this
        // same target.
        whiteboardView.post(() -> loadFallback(whiteboardView, url, self));
    }

    private void loadFallback(WhiteboardView whiteboardView, String url, Target target) {
        if (PPTPagerAdapter.getBackupHosts(changeListener.adapter) != null && PPTPagerAdapter.getBackupHosts(changeListener.adapter).size() != 0) {
            // Advances and wraps the view's shared backup index. For example, with three hosts,
            // index 2 becomes 0. Without backup hosts the index is unchanged.
            whiteboardView.backupPicHostIndex = (++whiteboardView.backupPicHostIndex) % PPTPagerAdapter.getBackupHosts(changeListener.adapter).size();
        }
        if (changeListener.adapter.isContextAlive(PPTPagerAdapter.getContext(changeListener.adapter))) {
            Glide.with(PPTPagerAdapter.getContext(changeListener.adapter))
                    .asBitmap()
                    .load(PPTPagerAdapter.resolveBackupUrl(changeListener.adapter, url, whiteboardView.backupPicHostIndex))
                    .listener(PPTPagerAdapter.getLoadListener(changeListener.adapter))
                    .into(target);
        }
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

        changeListener.whiteboardView.onShapeClear();
        changeListener.whiteboardView.setCurrentWidth(resource.getWidth());
        changeListener.whiteboardView.setCurrentHeight(resource.getHeight());
        // The shapes are requested by page position, so they come from whatever docs list is
        // current.
        changeListener.adapter.requestPageShapes(changeListener.position);
        changeListener.whiteboardView.resetDisplayRec(resource.getWidth(), resource.getHeight());
        // The scale is read before the image is replaced so it can be reapplied below.
        float currentScale = changeListener.whiteboardView.getScale();
        // Pages of docId "0" get the skin layer beneath the bitmap, matching the adapter's own
        // page target.
        if(TextUtils.equals("0",PPTPagerAdapter.getDocs(changeListener.adapter).get(changeListener.position).docId)) {
            Drawable bitmapDrawable = new BitmapDrawable(changeListener.container.getResources(), resource);
            Drawable[] drawables = new Drawable[]{PPTPagerAdapter.getSkinDrawable(changeListener.adapter), bitmapDrawable};
            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            changeListener.whiteboardView.setImageDrawable(layerDrawable);
        }
        else {
            changeListener.whiteboardView.setImageBitmap(resource);
        }
        //如果大图未加载出来前，用户放大缩小、移动，此时加载完大图后希望之前的状态得到保持
        try {
            // An IllegalArgumentException from setScale or from the sync is swallowed, leaving the
            // new image shown.
            changeListener.whiteboardView.setScale(currentScale, focusX, focusY, false);
            if (changeListener.docModel.docExtraModel != null) {
                changeListener.docModel.docExtraModel.docId = changeListener.docModel.docId;
                changeListener.whiteboardView.syncZoomAndScroll(PPTPagerAdapter.isZoomSync(changeListener.adapter), changeListener.docModel.docExtraModel);
            }
        } catch (IllegalArgumentException e) {
        }
    }
}

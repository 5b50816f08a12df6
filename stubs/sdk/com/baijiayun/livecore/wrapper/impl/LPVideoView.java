/* Stand-in for the maker's live-class SDK: the view a video is shown in. The player puts its render view (holderView) inside it; a
 * watermark image from the partner config may be laid over the video. */
package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;

public class LPVideoView extends FrameLayout {
    public View holderView;
    private LPConstants.LPAspectRatio aspectRatio = LPConstants.LPAspectRatio.Fit;
    private LPConstants.LPVideoViewType preferredViewType = LPConstants.LPVideoViewType.TEXTURE_VIEW;
    private ImageView waterMarkView;
    private LPEnterRoomNative.LPWaterMark waterMark;

    public LPVideoView(Context context) {
        this(context, null);
    }

    public LPVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LPVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LPVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** Replaces the render view shown; the watermark stays on top. */
    public void setHolderView(View view) {
        if (holderView == view) return;
        if (holderView != null) removeView(holderView);
        holderView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    public void setZOrderMediaOverlay(boolean overlay) {
        if (holderView instanceof SurfaceView) ((SurfaceView) holderView).setZOrderMediaOverlay(overlay);
    }

    public LPConstants.LPAspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(LPConstants.LPAspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public LPConstants.LPVideoViewType getPreferredViewType() {
        return preferredViewType;
    }

    public void setPreferredViewType(LPConstants.LPVideoViewType type) {
        this.preferredViewType = type;
    }

    /** The watermark's image URL is kept for the app to load; the view only places and shows it. */
    public void setWaterMark(LPEnterRoomNative.LPWaterMark waterMark) {
        this.waterMark = waterMark;
        if (waterMark == null || waterMark.url == null || waterMark.url.isEmpty()) return;
        if (waterMarkView == null) {
            waterMarkView = new ImageView(getContext());
            waterMarkView.setTag(waterMark.url);
            addView(waterMarkView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravityOf(waterMark.pos)));
        }
    }

    public LPEnterRoomNative.LPWaterMark getWaterMark() {
        return waterMark;
    }

    /** Sizes the watermark to a tenth of the video's width as shown. */
    public void resizeWaterMark(int videoHeight, int videoWidth) {
        if (waterMarkView == null || videoWidth <= 0 || videoHeight <= 0) return;
        ViewGroup.LayoutParams lp = waterMarkView.getLayoutParams();
        lp.width = Math.max(1, getWidth() / 10);
        lp.height = Math.max(1, lp.width * videoHeight / videoWidth / 4);
        waterMarkView.setLayoutParams(lp);
    }

    public void setWaterMarkVisibility(int visibility) {
        if (waterMarkView != null) waterMarkView.setVisibility(visibility);
    }

    private static int gravityOf(int pos) {
        switch (pos) {
            case 1:
                return Gravity.TOP | Gravity.START;
            case 2:
                return Gravity.TOP | Gravity.END;
            case 3:
                return Gravity.BOTTOM | Gravity.START;
            default:
                return Gravity.BOTTOM | Gravity.END;
        }
    }
}

/*
 * Stand-in for the maker's player SDK: the view a video is shown in: a TextureView the media player draws on, kept at the video's aspect ratio, with the watermark text over it.
 */
package com.baijiayun.videoplayer.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baijiayun.videoplayer.player.IPlayer;

public class BJYPlayerView extends FrameLayout {
    private final TextureView textureView;
    private final TextView waterMarkView;
    private IPlayer player;
    private int videoWidth, videoHeight;

    public BJYPlayerView(Context context) {
        super(context);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        waterMarkView = new TextView(context);
        waterMarkView.setVisibility(GONE);
        addView(waterMarkView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setVideoPlayer(IPlayer player) {
        this.player = player;
        bindRender();
    }

    /** Hands the view's surface to the player once it exists. */
    public void bindRender() {
        if (player == null) {
            return;
        }
        if (textureView.isAvailable()) {
            player.setSurface(new Surface(textureView.getSurfaceTexture()));
            return;
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (player != null) {
                    player.setSurface(new Surface(surface));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (player != null) {
                    player.setSurface(null);
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void onVideoSizeChange(int width, int height, int rotate, int sarDen) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    public void showWaterMark(String waterMark) {
        waterMarkView.setText(waterMark);
        waterMarkView.setVisibility(waterMark == null || waterMark.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || w == 0 || h == 0) {
            return;
        }
        int tw = w, th = (int) ((long) w * videoHeight / videoWidth);
        if (th > h) {
            th = h;
            tw = (int) ((long) h * videoWidth / videoHeight);
        }
        textureView.measure(MeasureSpec.makeMeasureSpec(tw, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(th, MeasureSpec.EXACTLY));
    }
}

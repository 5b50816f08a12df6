/*
 * Describes a video player by its transport controls, speed, position, a choice of network or
 * local source, definitions, snapshots and one slot per event listener. CCPlayer is the
 * implementation, and CCPlayerManager hands out a shared instance of it.
 */
package com.baijiayun.sihaigongkao.ccvideo.player;

import android.graphics.Bitmap;
import android.view.Surface;

import com.zalveto.data.DefinitionInfo;

import java.util.Map;

public interface IXMPlayer {

    void setSurface(Surface surface);

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    boolean isPlaying();

    float getSpeed();

    void seekTo(long target);

    void setSpeed(float speed);

    long getCurrentPosition();

    long getDuration();

    /**
     * In CCPlayer, this starts the most recent source given to playNet or playLocal again.
     */
    void rePrepared();

    void playNet(String videoId);

    void playLocal(String videoPath);

    /**
     * CCPlayer returns the SDK's map unchanged.
     */
    Map<String, Integer> getDefinitions();

    void setDefinition(DefinitionInfo definition);

    int getVideoWidth();

    int getVideoHeight();

    /**
     * Returns whether the SDK reported a successful capture; CCPlayer passes both arguments
     * straight through.
     */
    boolean getVideoScreenShot(Bitmap bitmap, String path);

    /**
     * In CCPlayer, each setter fills a single slot, so a second call replaces the earlier
     * listener.
     */
    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnVideoSizeChanged(OnVideoSizeChangedListener listener);

    void setOnCustomErrorListener(OnCustomErrorListener listener);

    interface OnPreparedListener {
        void onPreparedListener();
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    interface OnCompletionListener {
        void onCompletionListener();
    }

    interface OnInfoListener {
        void onInfoListener(int what, int extra);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdateListener(int percent);
    }

    interface OnErrorListener {
        void onErrorListener(int what, int extra);
    }

    /**
     * In CCPlayer, this is fed from the SDK's own error callback, with the error's integer code
     * and the exception.
     */
    interface OnCustomErrorListener {
        void onCustomErrorListener(int errorCode, Exception exception);
    }

}

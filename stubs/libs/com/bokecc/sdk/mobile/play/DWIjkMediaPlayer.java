/*
 * Stand-in for the CC (bokecc) video SDK, which can't be had here: the SDK's media player. CC videos
 * come DRM-protected from the CC service (or as encrypted offline files), and neither can be fetched
 * or decrypted here, so prepareAsync reports that the video can't be played (to the error listener
 * of the SDK, else to the plain one) on the main thread, and the player stays unprepared: not playing,
 * no position, no duration, no definitions.
 */
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.bokecc.sdk.mobile.exception.HuodeException;

import java.util.LinkedHashMap;
import java.util.Map;

public class DWIjkMediaPlayer {
    public static final int NORMAL_DEFINITION = 10;
    /** Android's MediaPlayer.MEDIA_ERROR_UNSUPPORTED. */
    private static final int ERROR_UNSUPPORTED = -1010;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String videoId;
    private String offlinePath;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnDreamWinErrorListener onDreamWinErrorListener;

    public interface OnPreparedListener {
        void onPrepared(DWIjkMediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(DWIjkMediaPlayer mp);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(DWIjkMediaPlayer mp, int percent);
    }

    public interface OnInfoListener {
        boolean onInfo(DWIjkMediaPlayer mp, int what, int extra);
    }

    public interface OnErrorListener {
        boolean onError(DWIjkMediaPlayer mp, int what, int extra);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(DWIjkMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }

    public interface OnDreamWinErrorListener {
        void onException(HuodeException e);
    }

    public interface OnPlayModeListener {
        void onPlayMode(MediaMode mode);
    }

    public void setCustomId(String customId) {
    }

    public void setClientId(String clientId) {
    }

    public void setDRMServerPort(int port) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setDefaultPlayMode(MediaMode mode, OnPlayModeListener listener) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setSurface(Surface surface) {
    }

    public void setAudioPlay(boolean audioPlay) {
    }

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
        this.videoId = videoId;
        this.offlinePath = null;
    }

    public void setOfflineVideoPath(String path, Context context) {
        this.offlinePath = path;
        this.videoId = null;
    }

    public void prepareAsync() {
        final String message = offlinePath != null
                ? "the encrypted offline video " + offlinePath + " cannot be decrypted here"
                : "the DRM video " + videoId + " cannot be fetched from the CC service here";
        main.post(() -> {
            if (onDreamWinErrorListener != null) {
                onDreamWinErrorListener.onException(new HuodeException(ERROR_UNSUPPORTED, message));
            } else if (onErrorListener != null) {
                onErrorListener.onError(this, ERROR_UNSUPPORTED, 0);
            }
        });
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void reset() {
        videoId = null;
        offlinePath = null;
    }

    public void release() {
        reset();
    }

    public boolean isPlaying() {
        return false;
    }

    public void seekTo(long msec) {
    }

    public void setSpeed(float speed) {
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public Map<String, Integer> getDefinitions() {
        return new LinkedHashMap<>();
    }

    public void setDefinition(Context context, int definition) {
        prepareAsync();
    }

    public boolean getVideoScreenShot(Bitmap bitmap, String filePath) {
        return false;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }

    public void setOnDreamWinErrorListener(OnDreamWinErrorListener listener) {
        this.onDreamWinErrorListener = listener;
    }
}

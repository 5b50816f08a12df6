/*
 * Stand-in for the CC (bokecc) video SDK, which can't be had here: the SDK's media player, over Android's
 * MediaPlayer. The CC video service and its DRM can't be had either, so the app's backend (the one
 * setting) stands in for the service: an online video is played from <setting>cc/<videoId>.mp4, an
 * offline one from its file as the download stand-in wrote it (not encrypted). Errors go to the SDK's
 * error listener, else to the plain one, on the main thread.
 */
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.bokecc.sdk.mobile.exception.HuodeException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class DWIjkMediaPlayer {
    public static final int NORMAL_DEFINITION = 10;
    /** Android's MediaPlayer.MEDIA_ERROR_UNSUPPORTED. */
    private static final int ERROR_UNSUPPORTED = -1010;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final MediaPlayer mp = new MediaPlayer();
    private boolean prepared;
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

    public DWIjkMediaPlayer() {
        mp.setOnPreparedListener(p -> {
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        });
        mp.setOnCompletionListener(p -> {
            if (onCompletionListener != null) onCompletionListener.onCompletion(this);
        });
        mp.setOnBufferingUpdateListener((p, percent) -> {
            if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(this, percent);
        });
        mp.setOnInfoListener((p, what, extra) -> onInfoListener != null && onInfoListener.onInfo(this, what, extra));
        mp.setOnVideoSizeChangedListener((p, w, h) -> {
            if (onVideoSizeChangedListener != null) onVideoSizeChangedListener.onVideoSizeChanged(this, w, h, 1, 1);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            prepared = false;
            fail("the video cannot be played (" + what + ", " + extra + ")");
            return true;
        });
    }

    public void setCustomId(String customId) {
    }

    public void setClientId(String clientId) {
    }

    /**
     * Ignored, because the file is read as it is, where the SDK plays encrypted downloads through
     * the local DRMServer at this port.
     */
    public void setDRMServerPort(int port) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setDefaultPlayMode(MediaMode mode, OnPlayModeListener listener) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setSurface(Surface surface) {
        mp.setSurface(surface);
    }

    public void setAudioPlay(boolean audioPlay) {
    }

    /**
     * userId, apiKey, verificationCode and context are ignored, where the SDK uses the credentials
     * to ask the CC service for the video's play info.
     */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
        this.videoId = videoId;
        this.offlinePath = null;
    }

    public void setOfflineVideoPath(String path, Context context) {
        this.offlinePath = path;
        this.videoId = null;
    }

    public void prepareAsync() {
        String source = offlinePath != null ? offlinePath : serviceUrl() + "cc/" + videoId + ".mp4";
        try {
            mp.reset();
            prepared = false;
            mp.setDataSource(source);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail("the video " + source + " cannot be played: " + e.getMessage());
        }
    }

    private void fail(String message) {
        main.post(() -> {
            if (onDreamWinErrorListener != null) {
                onDreamWinErrorListener.onException(new HuodeException(ERROR_UNSUPPORTED, message));
            } else if (onErrorListener != null) {
                onErrorListener.onError(this, ERROR_UNSUPPORTED, 0);
            }
        });
    }

    /** The backend setting. */
    private static String serviceUrl() {
        return com.example.desin.httplib.appconfig.BaseAppConfig.getBaseUrl();
    }

    public void start() {
        if (prepared) mp.start();
    }

    public void pause() {
        if (prepared && mp.isPlaying()) mp.pause();
    }

    public void stop() {
        if (prepared) mp.stop();
        prepared = false;
    }

    public void reset() {
        videoId = null;
        offlinePath = null;
        prepared = false;
        mp.reset();
    }

    public void release() {
        prepared = false;
        mp.release();
    }

    public boolean isPlaying() {
        return prepared && mp.isPlaying();
    }

    public void seekTo(long msec) {
        if (prepared) mp.seekTo((int) msec);
    }

    public void setSpeed(float speed) {
        if (prepared && mp.isPlaying()) mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    public long getCurrentPosition() {
        return prepared ? mp.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? mp.getDuration() : 0;
    }

    public int getVideoWidth() {
        return prepared ? mp.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return prepared ? mp.getVideoHeight() : 0;
    }

    /**
     * Always empty, where the SDK, once prepared, maps each definition the video offers to its
     * key.
     */
    public Map<String, Integer> getDefinitions() {
        return new LinkedHashMap<>();
    }

    /**
     * The definition is ignored, so this only prepares the same source again from its start.
     */
    public void setDefinition(Context context, int definition) {
        prepareAsync();
    }

    /**
     * Always false and writes nothing, where the SDK saves the current frame to filePath.
     */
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

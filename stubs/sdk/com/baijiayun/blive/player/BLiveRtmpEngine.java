/*
 * Stand-in for the maker's cloud-live (BLive) SDK: the RTMP/FLV stream player. No stream decoder is
 * emulated: playAV answers the observer with an error naming the URL, and every stream stays UINT.
 * Speed and display mode are kept as given.
 */
package com.baijiayun.blive.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.blive.context.BLiveError;

import java.util.HashMap;
import java.util.Map;

public class BLiveRtmpEngine {
    public static final int ERR_NOT_EMULATED = -9999;
    private static BLiveRtmpEngine instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Float> speeds = new HashMap<>();
    private BLiveRtmpEventObserver observer;
    private int displayMode;
    private float bufferTcp;

    private BLiveRtmpEngine() {
    }

    public static synchronized BLiveRtmpEngine getInstance(Context context) {
        if (instance == null) {
            instance = new BLiveRtmpEngine();
        }
        return instance;
    }

    public void setRtmpEngineObserver(BLiveRtmpEventObserver observer) {
        this.observer = observer;
    }

    public void setBufferTcp(float seconds) {
        bufferTcp = seconds;
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public void playAV(String streamId, String url, boolean audio, boolean video, SurfaceRenderView view, int sessionType) {
        BLiveRtmpEventObserver o = observer;
        if (o != null) {
            mainHandler.post(() -> o.onOccurError(new BLiveError(ERR_NOT_EMULATED, "stream player is not emulated: " + url), url));
        }
    }

    public void playAVClose(String streamId, int sessionType) {
        speeds.remove(streamId);
    }

    public MediaPlayer.PLAYER_STATE getState(String streamId) {
        return MediaPlayer.PLAYER_STATE.UINT;
    }

    public long getCurrentPosition(String streamId) {
        return 0;
    }

    public long getDuration(String streamId) {
        return 0;
    }

    public void seekTo(String streamId, long positionMs) {
    }

    public void setSpeed(String streamId, float speed) {
        speeds.put(streamId, speed);
    }

    public void pause(String streamId) {
    }

    public void resume(String streamId) {
    }

    public void dispose() {
        speeds.clear();
        observer = null;
    }
}

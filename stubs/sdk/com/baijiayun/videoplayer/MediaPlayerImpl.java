/*
 * Stand-in for the maker's player SDK: the media player, here Android's own MediaPlayer (the maker's
 * decoder is not rebuilt). It reports its states and events with the codes the player facade reads:
 * -99016 prepared, -99013 seek to (int_data ms), -99014 seek complete, -99010/-99011 buffering
 * start/end, -99017 video size (int_arg1..4), -99018 first frame rendered; errors as -88011 with the
 * cause in int_arg1 (-10000 for I/O, -10001 for others).
 */
package com.baijiayun.videoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.view.Surface;

import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.event.OnErrorEventListener;
import com.baijiayun.videoplayer.event.OnPlayerEventListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;

import java.io.IOException;

class MediaPlayerImpl implements IPlayer {
    private final MediaPlayer mp = new MediaPlayer();
    private PlayerStatus state = PlayerStatus.STATE_IDLE;
    private OnPlayerStatusChangeListener statusListener;
    private OnPlayerEventListener eventListener;
    private OnErrorEventListener errorListener;
    private boolean autoPlay;
    private boolean startWhenPrepared;
    private int startPosition;
    private int bufferedPercentage;
    private float speed = 1f;

    MediaPlayerImpl(Context context) {
        mp.setOnPreparedListener(p -> {
            setState(PlayerStatus.STATE_PREPARED);
            event(-99016, null);
            if (startWhenPrepared || autoPlay) {
                startWhenPrepared = false;
                start(startPosition);
            }
        });
        mp.setOnCompletionListener(p -> setState(PlayerStatus.STATE_PLAYBACK_COMPLETED));
        mp.setOnSeekCompleteListener(p -> event(-99014, null));
        mp.setOnBufferingUpdateListener((p, percent) -> bufferedPercentage = percent);
        mp.setOnVideoSizeChangedListener((p, w, h) -> {
            Bundle b = BundlePool.obtain();
            b.putInt("int_arg1", w);
            b.putInt("int_arg2", h);
            event(-99017, b);
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                event(-99010, null);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                event(-99011, null);
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                event(-99018, null);
            }
            return false;
        });
        mp.setOnErrorListener((p, what, extra) -> {
            setState(PlayerStatus.STATE_ERROR);
            error(extra == MediaPlayer.MEDIA_ERROR_IO ? -10000 : -10001);
            return true;
        });
    }

    private void setState(PlayerStatus s) {
        state = s;
        if (statusListener != null) {
            statusListener.onStatusChange(s);
        }
    }

    private void event(int code, Bundle b) {
        if (eventListener != null) {
            eventListener.onPlayerEvent(code, b == null ? BundlePool.obtain() : b);
        }
    }

    private void error(int cause) {
        if (errorListener != null) {
            Bundle b = BundlePool.obtain();
            b.putInt("int_arg1", cause);
            errorListener.onErrorEvent(-88011, b);
        }
    }

    @Override
    public void setDataSource(VideoDataSourceHelper dataSource) {
        String uri = dataSource.getVideoUri();
        mp.reset();
        bufferedPercentage = 0;
        try {
            mp.setDataSource(uri);
            setState(PlayerStatus.STATE_INITIALIZED);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            setState(PlayerStatus.STATE_ERROR);
            error(-10000);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mp.setSurface(surface);
    }

    @Override
    public void start(int msec) {
        if (state == PlayerStatus.STATE_INITIALIZED || state == PlayerStatus.STATE_IDLE) {
            startWhenPrepared = true;
            startPosition = msec;
            return;
        }
        if (state == PlayerStatus.STATE_ERROR || state == PlayerStatus.STATE_END || state == PlayerStatus.STATE_STOPPED) {
            return;
        }
        if (msec > 0 && state == PlayerStatus.STATE_PREPARED) {
            mp.seekTo(msec);
        }
        mp.start();
        if (speed != 1f) {
            mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
        setState(PlayerStatus.STATE_STARTED);
    }

    @Override
    public void pause() {
        if (state == PlayerStatus.STATE_STARTED) {
            mp.pause();
            setState(PlayerStatus.STATE_PAUSED);
        }
    }

    @Override
    public void stop() {
        if (state == PlayerStatus.STATE_STARTED || state == PlayerStatus.STATE_PAUSED || state == PlayerStatus.STATE_PREPARED
                || state == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
            mp.stop();
            setState(PlayerStatus.STATE_STOPPED);
        }
        startWhenPrepared = false;
    }

    @Override
    public void seekTo(int msec) {
        Bundle b = BundlePool.obtain();
        b.putInt("int_data", msec);
        event(-99013, b);
        if (state == PlayerStatus.STATE_PREPARED || state == PlayerStatus.STATE_STARTED || state == PlayerStatus.STATE_PAUSED
                || state == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
            mp.seekTo(msec);
        } else {
            startPosition = msec;
        }
    }

    @Override
    public void destroy() {
        mp.release();
        setState(PlayerStatus.STATE_END);
    }

    private boolean hasMedia() {
        return state == PlayerStatus.STATE_PREPARED || state == PlayerStatus.STATE_STARTED || state == PlayerStatus.STATE_PAUSED
                || state == PlayerStatus.STATE_PLAYBACK_COMPLETED;
    }

    @Override
    public int getCurrentPosition() {
        return hasMedia() ? mp.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return hasMedia() ? mp.getDuration() : 0;
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    @Override
    public boolean isPlaying() {
        return state == PlayerStatus.STATE_STARTED;
    }

    @Override
    public boolean isLooping() {
        return state != PlayerStatus.STATE_END && mp.isLooping();
    }

    @Override
    public void setLooping(boolean looping) {
        mp.setLooping(looping);
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (state == PlayerStatus.STATE_STARTED) {
            mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public PlayerStatus getPlayerState() {
        return state;
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        return mp;
    }

    @Override
    public void setOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
        statusListener = listener;
    }

    @Override
    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        eventListener = listener;
    }

    @Override
    public void setOnErrorEventListener(OnErrorEventListener listener) {
        errorListener = listener;
    }
}

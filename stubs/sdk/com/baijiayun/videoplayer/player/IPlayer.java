/*
 * Stand-in for the maker's player SDK: the media player under the player facade (positions in milliseconds).
 */
package com.baijiayun.videoplayer.player;

import android.media.MediaPlayer;
import android.view.Surface;

import com.baijiayun.videoplayer.event.OnErrorEventListener;
import com.baijiayun.videoplayer.event.OnPlayerEventListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;

public interface IPlayer {
    void setDataSource(VideoDataSourceHelper dataSource);

    void setSurface(Surface surface);

    void start(int msec);

    void pause();

    void stop();

    void seekTo(int msec);

    void destroy();

    int getCurrentPosition();

    int getDuration();

    int getBufferedPercentage();

    boolean isPlaying();

    boolean isLooping();

    void setLooping(boolean looping);

    void setSpeed(float speed);

    void setAutoPlay(boolean autoPlay);

    PlayerStatus getPlayerState();

    MediaPlayer getMediaPlayer();

    void setOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);

    void setOnPlayerEventListener(OnPlayerEventListener listener);

    void setOnErrorEventListener(OnErrorEventListener listener);
}

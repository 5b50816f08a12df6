/*
 * Declares the contract for a video player: playback control, queries of position, duration,
 * status and rate, and options such as looping, background audio and preferred definitions. It
 * also covers setting up an online or downloaded video source and registering playback event
 * listeners. It extends LifecycleObserver, which lets VideoPlayerFactory.Builder attach a built
 * player to an Android Lifecycle. VideoPlayerFactory builds instances as BJYVideoPlayerImpl or
 * BJYVideoPlayerMixedImpl. It applies the builder's options through the methods declared here
 * before returning the player.
 */
package com.baijiayun.videoplayer;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.baijiayun.constant.MediaPlayerDebugInfo;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.network.request.VideoQuizAnswerModel;
import com.baijiayun.videoplayer.bean.BJYVideoInfo;
import com.baijiayun.videoplayer.bean.LPHorseLamp;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.bean.keyframe.KeyFrameModel;
import com.baijiayun.videoplayer.listeners.OnBufferedUpdateListener;
import com.baijiayun.videoplayer.listeners.OnBufferingListener;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.listeners.OnSeekCompleteListener;
import com.baijiayun.videoplayer.listeners.OnSeekSwitchVideoListener;
import com.baijiayun.videoplayer.listeners.OnTokenInvalidListener;
import com.baijiayun.videoplayer.listeners.OnVideoQuizListUpdateListener;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.subtitle.OnCubChangeListener;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import io.reactivex.Observable;

/**
 * Extending LifecycleObserver adds no methods here; it is what lets the factory pass any built
 * player to lifecycle.addObserver.
 */
public interface IBJYVideoPlayer extends LifecycleObserver {

    void changeSubtitlePath(String path);

    void play();

    void play(int msec);

    void rePlay();

    void pause();

    void stop();

    void seek(int time);

    void release();

    BJYVideoInfo getVideoInfo();

    LPHorseLamp getHorseLamp();

    MediaPlayerDebugInfo getMediaPlayerDebugInfo();

    int getCurrentPosition();

    int getVideoMemoryPoint(long roomId);

    int getDuration();

    PlayerStatus getPlayerStatus();

    boolean isPlaying();

    int getBufferPercentage();

    float getPlayRate();

    void setPlayRate(float rate);

    boolean getSupportLooping();

    boolean isEnablePreventScreenCapture();

    boolean isEnableVideoComment();

    boolean isPlayLocalVideo();

    void supportBackgroundAudio(boolean enable);

    void supportLooping(boolean enable);

    void setAutoPlay(boolean autoPlay);

    /**
     * Takes an Iterable so any collection fits. The factory passes its List here only when one was
     * set, so the factory never calls it with null.
     */
    void setPreferredDefinitions(Iterable<VideoDefinition> definitions);

    boolean changeDefinition(VideoDefinition videoDefinition);

    void toggleSubtitleEngine(boolean isEngine);

    boolean isPlayingWhenPause();

    void setPlayingWhenPause(boolean playingWhenPause);

    void getVideoQuizList(String playToken, String userKey, String classId, OnVideoQuizListUpdateListener onVideoQuizListUpdateListener);

    void sendVideoQuizAnswer(VideoQuizAnswerModel videoQuizAnswerModel);

    // 观看回放时的进度，记忆功能
    void enableBreakPointMemory(Context context);

    // 请求播放器内置点播视频信息API
    void setupOnlineVideoWithId(long videoId, String playToken);

    // 请求播放器内置点播视频信息API
    void setupOnlineVideoWithId(long videoId, String playToken, String accountId);

    // 可以存放第三方封装的Video信息
    void setupOnlineVideoWithVideoItem(VideoItem videoItem);

    // 离线模式下,绑定下载模块中的DownloadModel对象信息
    void setupLocalVideoWithDownloadModel(DownloadModel downloadModel);

    // 播放器进度条上的关键帧打点
    Observable<KeyFrameModel> getObservableOfRequestKeyFrameModel(String vid);

    Observable<VideoItem> getLoadVideoInfoObservable();

    /**
     * The factory calls this only when at least one value is non-empty, so an implementation may
     * get one argument null or empty, e.g. ("", "42").
     */
    void setUserInfo(String userName, String userId);

    /**
     * A view for binding can be made with VideoPlayerFactory.createPlayerView(context).
     */
    void bindPlayerView(BJYPlayerView playerView);

    /**
     * Each registration method takes one listener instance, and the interface declares no matching
     * remove methods.
     */
    void setOnTokenInvalidListener(OnTokenInvalidListener onTokenInvalidListener);
    void addOnSeekSwitchVideoListener(OnSeekSwitchVideoListener onSeekSwitchVideoListener);
    void addCubChangeListener(OnCubChangeListener cubChangeListener);
    void addOnBufferUpdateListener(OnBufferedUpdateListener onBufferUpdateListener);
    void addOnBufferingListener(OnBufferingListener onBufferingListener);
    void addOnPlayerErrorListener(OnPlayerErrorListener onPlayerErrorListener);
    void addOnSeekCompleteListener(OnSeekCompleteListener onSeekCompleteListener);
    void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener onPlayingTimeChangeListener);
    void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener onPlayerStatusChangeListener);


}

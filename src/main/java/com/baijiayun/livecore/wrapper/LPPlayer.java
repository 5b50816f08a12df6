/*
 * Declares the playback side of a live room: remote peers' audio and video addressed by peer id,
 * stream URLs with pause, resume, rate, seek and position control, and a choice among CDNs of a
 * mixed stream. Callers register LPPlayerListener objects and hand in a BJYRtcEngine through
 * setWebrtcEngine. Changes reach them as RxJava streams for CDN count, downlink stats and video
 * size. LPAVManager.getPlayer returns an instance.
 */
package com.baijiayun.livecore.wrapper;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPVideoSizeModel;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.baijiayun.livecore.wrapper.listener.LPPlayerListener;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public interface LPPlayer {
    int getCDNCountOfMixStream();

    int getCDNIndexOfMixStream();

    List<LPLoginModel.LPNetworkCDN> getCDNListOfMixStream();

    Observable<Integer> getObservableOfCDNCountOfMixStream();

    /**
     * The position argument is an int, like the results of getCDNCountOfMixStream and
     * getCDNIndexOfMixStream, and the boolean result tells callers whether a switch was made.
     */
    boolean switchCDNOfMixStream(int position);

    void addPlayerListener(LPPlayerListener playerListener);

    /**
     * Counterpart of addPlayerListener; both take the same listener type.
     */
    void removePlayerListener(LPPlayerListener reordPlayerListener);

    boolean isRemoteAudioAvailable(String peerId);

    boolean isRemoteVideoAvailable(String peerId);

    boolean isAudioPlaying(String peerId);

    boolean isVideoPlaying(String peerId);

    void playAudio(String peerId);

    /**
     * Takes only a peer id, so it covers audio and video of that peer together, unlike playAudio
     * and playVideo.
     */
    void playAVClose(String peerId);

    /**
     * Takes any LPVideoView, so an LPCameraView can also serve as the target.
     */
    void playVideo(String peerId, LPVideoView videoView);

    /**
     * LPPlayer播放流音频
     * @param streamUrl 流的URL
     */
    void playAudioOfRtmpStream(String streamUrl);
    /**
     * LPPlayer停止播放流
     * @param streamUrl 流的URL
     */
    void stopRtmpStream(String streamUrl);

    /**
     * LPPlayer暂停播放流
     * @param streamUrl 流的URL
     */
    void pauseRtmpStream(String streamUrl);

    /**
     * LPPlayer从暂停中恢复播放
     * @param streamUrl 流的URL
     */
    void resumeRtmpStream(String streamUrl);

    /**
     * LPPlayer设置流播放速度
     * @param streamUrl 流的URL
     * @param rate 播放速度
     */
    void setRateOfRtmpStream(String streamUrl,float rate);

    /**
     * LPPlayer播放流视频
     * @param streamUrl 流的URL
     * @param videoView 显示视频的view
     */
    void playVideoOfRtmpStream(String streamUrl, LPVideoView videoView);

    /**
     * LPPlayer获取视频总时长
     * @param streamUrl 流的URL
     */
    int getDurationOfRtmpStream(String streamUrl);

    /**
     * LPPlayer获取正在播放的位置
     * @param streamUrl 流的URL
     */
    int getCurrentPositionOfRtmpStream(String streamUrl);

    /**
     * LPPlayer视频快进到指定时间
     * @param streamUrl 流的URL
     * @param currentTime 指定的时间点
     */
    void seekRtmpStream(String streamUrl,int currentTime);

    /**
     * Declared alongside leaveRoom, so leaving a room and releasing the player are separate calls.
     */
    void release();

    void setWebrtcEngine(BJYRtcEngine webrtcEngine);

    void muteRemoteAudio(String peerId, boolean mute);

    void muteRemoteVideo(String peerId, boolean mute);

    void muteAllRemoteAudio(boolean mute);

    void muteAllRemoteVideo(boolean mute);

    /**
     * Per-peer setting; LPAVManager.setRemoteDefaultVideoStreamType takes the same DualStreamType
     * for the default case.
     */
    void setRemoteVideoStreamType(String peerId, BJYRtcCommon.DualStreamType streamType);

    /**
     * Returned as a Flowable rather than an Observable, so subscribers get RxJava backpressure
     * handling for these stats.
     */
    Flowable<BJYRtcEventObserver.RemoteStreamStats> getObservableOfDownLinkLossRate();

    void leaveRoom();

    void setCDNResolution(LPConstants.LPCDNResolution resolution);

    Observable<LPVideoSizeModel> getObservableOfVideoSizeChange();

    /**
     * Returns the ConcurrentHashMap type itself, so callers work on a map shared with the player;
     * ConcurrentHashMap rejects null keys and values.
     */
    ConcurrentHashMap<String,LPMediaModel> getChmUserMediaModel();
}

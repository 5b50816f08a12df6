/*
 * Plays the room's mixed stream, warm-up videos and cloud-inserted videos through one shared RTMP
 * engine, and keeps a table of the room's media streams. The constructor subscribes to media
 * events, which update mediaModels, and to cloud-play events, which go through
 * updatePlayCloudState; that method compares each new status with the one saved in
 * rtmpStreamModels and then seeks, changes speed, pauses, resumes, stops, or tells subscribers to
 * start playback. playAudio and playVideo send "-1" and pure-RTMP rooms to playStreamOnView, which
 * picks a warm-up or mix URL and hands it to playRtmpUrl. When the mix address is not known yet,
 * the request is kept in currentView and currentAudioOnly and replayed once addresses arrive.
 * RTC-specific steps go to hook methods that are empty here.
 */
package com.baijiayun.livecore.wrapper.impl;

import android.text.TextUtils;
import android.view.View;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.blive.bean.MixSteamAddressBean;
import com.baijiayun.blive.bean.StreamCDNInfo;
import com.baijiayun.blive.bean.StreamResolution;
import com.baijiayun.blive.context.BLiveDef;
import com.baijiayun.blive.player.BLiveRtmpEngine;
import com.baijiayun.blive.player.MediaPlayer;
import com.baijiayun.blive.player.SurfaceRenderView;
import com.baijiayun.livecore.StreamUrlUtils;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPVideoSizeModel;
import com.baijiayun.livecore.models.LPWarmingUpVideoModel;
import com.baijiayun.livecore.models.broadcast.LPPlayCloudVideoModel;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPMediaIdUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.listener.LPPlayerListener;
import com.baijiayun.livecore.wrapper.listener.LPRTMPPlayerListener;
import com.baijiayun.livecore.wrapper.model.LPMediaServerInfoModel;
import com.baijiayun.livecore.wrapper.model.LPRtmpStreamModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class LPPlayerBase implements LPPlayer {
    public static final int STATE_PAUSED = 2;
    public static final int STATE_BUFFERING = 3;
    /**
     * Also compared with the numeric suffix from getStreamTypeFromId, so an id ending in "_4"
     * marks a cloud-inserted stream.
     */
    public static final int STATE_RTMP = 4;
    /**
     * Has the same value 5 as STATE_FINISHED, so a status of 5 matches both names.
     */
    public static final int STATE_ENDED = 5;
    public static final int STATE_FINISHED = 5;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public final String TAG = "LPPlayerBase";
    public LPSDKContext sdkContext;
    /**
     * Plain list; addPlayerListener skips a listener that is already present, and every notify
     * method walks it in insertion order.
     */
    public ArrayList<LPPlayerListener> playerListeners;
    /**
     * An entry stays only while its media has video or audio on, is keepAlive, or is the
     * presenter's main camera; cloud-inserted entries use the key fromId + "_4".
     */
    public ConcurrentHashMap<String, LPMediaModel> mediaModels; // 房间内媒体流，key为mediaId
    /**
     * Read by handleVideoSize to find the view for a stream id and emptied by release.
     */
    public ConcurrentHashMap<String, LPVideoView> videoViews;
    /**
     * Holds sizes that arrived before any view existed for the key, so that updateWaterMark can
     * apply them later.
     */
    public ConcurrentHashMap<String, LPVideoSizeModel> videoSizes;
    /**
     * Holds the latest remote stream stats, which getObservableOfDownLinkLossRate exposes.
     */
    public LPKVOSubject<BJYRtcEventObserver.RemoteStreamStats> remoteStreamStatsSubject;
    public BLiveRtmpEngine rtmpEngine; // 播放云播所用
    /**
     * Is null when the single-argument constructor is used; getStreamPullUrl reads its cdnDomains
     * and roomId.
     */
    public LPMediaServerInfoModel mediaServerInfo;
    public Disposable mediaSubscription; // 媒体连接订阅
    public Disposable playCloudSubscription;
    public Disposable videoSizeSubscription;
    /**
     * Two-second timer started by prepareStream to pause a paused cloud stream; it is disposed
     * when a non-paused status arrives or before a new timer starts.
     */
    public Disposable rtmpSeekSubscription;
    /**
     * Emits the size of streamResolutions each time the address list is replaced or extended.
     */
    public final Subject<Integer> cdnCountSubject;
    /**
     * Carries raw size events; getObservableOfVideoSizeChange filters them with distinct before
     * handleVideoSize sees them.
     */
    public final PublishSubject<LPVideoSizeModel> videoSizeSubject;
    /**
     * Holds the last status, URL, position and rate per cloud stream, keyed fromId + "_4"; it
     * decides between seek, resume and restart, and supplies the start values in playAudio and
     * playVideo.
     */
    public final HashMap<String, LPRtmpStreamModel> rtmpStreamModels; // 每个云端视频播放时的状态保存
    /**
     * Set by setCDNResolution to "_640x480" or "_640x360". It is appended to pull URLs, and a
     * non-empty value makes the CDN lists choose High resolution entries instead of Raw ones.
     */
    public String cdnResolutionSuffix = ""; // 低清晰度时使用
    /**
     * Set by getMixStreamUrl when it finds no addresses. It is cleared by resetStreamResolutions,
     * by stopRtmpStream("-1"), and by stopPlayback only when a stream was actually closed.
     */
    public boolean pendingMixStream; // 等待 bLive 混流信息
    /**
     * bLive 混流
     */
    public List<StreamResolution> streamResolutions = new ArrayList<>(); // CDN列表
    // 当前CDN编号
    public int cdnIndex = 0;
    public LPVideoView currentView; // 记录最后一次请求的播放流，主要用于请求混流
    public boolean currentAudioOnly; // 记录最后一次请求的是否纯音频
    /**
     * Set by playStreamOnView and cleared by stopPlayback; when true, the previous stream is
     * stopped before a new URL is played.
     */
    public boolean playing; // 是否已开始rtmp播放

    /**
     * Builds the player without media server info, so the pure-RTMP pull path in getStreamPullUrl
     * cannot be used.
     */
    public LPPlayerBase(LPSDKContext sdkContext) {
        this(sdkContext, null);
    }

    public LPPlayerBase(LPSDKContext sdkContext, LPMediaServerInfoModel mediaServerInfo) {
        this.sdkContext = sdkContext;
        this.mediaServerInfo = mediaServerInfo;

        playerListeners = new ArrayList<>();
        mediaModels = new ConcurrentHashMap<>();
        videoViews = new ConcurrentHashMap<>();
        videoSizes = new ConcurrentHashMap<>();
        remoteStreamStatsSubject = new LPKVOSubject<>();
        // The engine comes from BLiveRtmpEngine.getInstance, and every stream is addressed in it
        // by its mediaId string.
        rtmpEngine = BLiveRtmpEngine.getInstance(sdkContext.getContext());
        cdnCountSubject = PublishSubject.create();
        videoSizeSubject = PublishSubject.create();
        rtmpStreamModels = new HashMap<>();
        // Runs last, so every map and subject already exists when the first event arrives.
        subscribeToEvents();
    }

    /**
     * Media events are handled on the emitting thread; cloud-play and size events are moved to the
     * Android main thread before their handlers run.
     */
    public final void subscribeToEvents() {
        mediaSubscription = sdkContext.getMediaVM()
                .getMediaSubject()
                .mergeWith(sdkContext.getMediaVM().getMediaExtSubject())
                .subscribe(this::handleMediaModel);
        playCloudSubscription = sdkContext.getGlobalVM().getObservableOfPlayCloudVideo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePlayCloudVideo);

        videoSizeSubscription = getObservableOfVideoSizeChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleVideoSize);
    }

    /**
     * Turns a cloud-play status into a media-model change and does nothing if no model is stored
     * under fromId + "_4". Idle switches audio and video off and removes the entry; any other
     * status switches both on. In both cases the model goes out on the play-cloud subject.
     */
    public final void notifyPlayCloudVideo(final LPPlayCloudVideoModel model) {
        LPLogger.d(TAG, "notifyPlayCloudVideoReceived..." + model.toString());
        String key = model.fromId + "_4";
        LPMediaModel mediaModel = mediaModels.get(key);
        if (mediaModel != null) {
            if (model.status == STATE_IDLE) {
                // An idle status replayed from the broadcast cache leaves the stream alone, so
                // only a live stop removes it.
                if (model.isFromBroadcastCache) {
                    return;
                }
                mediaModel.videoOn = false;
                mediaModel.audioOn = false;
                mediaModels.remove(key);
            } else {
                mediaModel.videoOn = true;
                mediaModel.audioOn = true;
            }
            // Also sent after removal, with audio and video off, so subscribers see the stop.
            sdkContext.getMediaVM().getPlayCloudVideoPublishSubject().onNext(mediaModel);
        }
    }

    /**
     * 收到云端插播状态
     */
    private void handlePlayCloudVideo(LPPlayCloudVideoModel playCloudVideoModel) throws Exception {
        // Cached broadcast events are dropped when their sender is not in the online user list.
        if (playCloudVideoModel.isFromBroadcastCache && sdkContext.getOnlineUserVM().getUserById(playCloudVideoModel.fromId) == null) {
            return;
        }
        String key = playCloudVideoModel.fromId + "_4";
        // 没有对应媒体流时，以老师身份创建云端插播流
        if (playCloudVideoModel.status != STATE_IDLE && mediaModels.get(key) == null) {
            LPMediaModel mediaModel = new LPMediaModel();
            mediaModel.videoOn = true;
            mediaModel.audioOn = true;
            LPUserModel userModel = new LPUserModel();
            userModel.number = userModel.userId = playCloudVideoModel.fromId;
            userModel.type = LPConstants.LPUserType.Teacher;
            mediaModel.user = userModel;
            mediaModel.mediaId = String.valueOf(4);
            mediaModels.put(key, mediaModel);
        }
        updatePlayCloudState(playCloudVideoModel);
    }

    /**
     * Compares the new cloud status with the saved rtmpStreamModels entry. With no saved entry,
     * any non-idle status only notifies subscribers. When the engine has nothing loaded (state
     * UINT), subscribers are notified so that they start playback; otherwise the running stream is
     * adjusted in place.
     */
    public final void updatePlayCloudState(LPPlayCloudVideoModel model) {
        String mediaId = model.fromId + "_4";
        LPRtmpStreamModel preRtmpModel = rtmpStreamModels.get(mediaId); // 取出保存的状态
        AliYunLogHelper.getInstance().addVerboseLog("云端插播..." + model.toString());
        if (preRtmpModel != null) {
            // 非暂停状态时取消延迟暂停
            if (model.status != STATE_PAUSED) {
                // Any status other than paused cancels a pending delayed pause from prepareStream,
                // so the stream is not paused after it was told to play.
                LPRxUtils.dispose(rtmpSeekSubscription);
            }
            switch (model.status) {
                case STATE_IDLE: // 由播放变成停止
                    // Closes the engine stream and deletes the saved state; the idle model is
                    // saved again at the end of this method.
                    stopPlayback(mediaId);
                    notifyPlayCloudVideo(model);
                    break;
                case STATE_PLAYING: {// 开始或者暂停变成播放状态
                    switch (preRtmpModel.status) {
                        case STATE_PLAYING: // 播放情况下
                            // UINT means the engine holds no player for this id, so only a
                            // notification can make the UI start it again.
                            if (rtmpEngine.getState(mediaId) == MediaPlayer.PLAYER_STATE.UINT) {
                                notifyPlayCloudVideo(model);
                            } else if (!preRtmpModel.url.equals(model.getUrl())) {
                                // A different URL counts as a new video, so the old one is closed
                                // and playback starts over.
                                stopPlayback(mediaId);
                                notifyPlayCloudVideo(model);
                            } else {
                                // 进度误差超过5秒才seek
                                if (Math.abs(rtmpEngine.getCurrentPosition(mediaId) - model.currentTime * 1000L) > 5000L) {
                                    // Positions are compared in milliseconds; model.currentTime is
                                    // in seconds. For example, with the engine at 112000 and
                                    // currentTime 120, the gap is 8000, so it seeks to 120000. At
                                    // 118000 the gap is 2000 and nothing happens.
                                    rtmpEngine.seekTo(mediaId, model.currentTime * 1000);
                                }
                                if (preRtmpModel.rate != model.playbackRate) {
                                    rtmpEngine.setSpeed(mediaId, model.playbackRate);
                                }
                            }
                            break;
                        case STATE_PAUSED: // 暂停情况下
                            if (!preRtmpModel.url.equals(model.getUrl())) {
                                stopPlayback(mediaId);
                                notifyPlayCloudVideo(model);
                            } else {
                                // A position of 0 skips the seek, so the resumed stream keeps the
                                // engine's current position.
                                if (model.currentTime > 0) {
                                    rtmpEngine.seekTo(mediaId, model.currentTime * 1000);
                                }
                                if (preRtmpModel.rate != model.playbackRate) {
                                    rtmpEngine.setSpeed(mediaId, model.playbackRate);
                                }
                                rtmpEngine.resume(mediaId);
                            }
                            break;
                        // Covers a saved status of idle or any other value; the stream is treated
                        // as new and subscribers are notified.
                        default:
                            notifyPlayCloudVideo(model);
                    }

                    break;
                }
                case STATE_PAUSED: // 播放和停止状态变暂停
                    // An unloaded player cannot be paused, so subscribers are notified instead;
                    // when the engine later starts, prepareStream applies the saved paused state.
                    if (rtmpEngine.getState(mediaId) == MediaPlayer.PLAYER_STATE.UINT) {
                        notifyPlayCloudVideo(model);
                    } else {
                        rtmpEngine.pause(mediaId);
                    }
                    break;
                default:
            }
        } else if (model.status != STATE_IDLE) {
            notifyPlayCloudVideo(model);
        }
        // Saved after every status, idle included, so the next call compares against the latest
        // status.
        LPRtmpStreamModel rtmpStreamModel = new LPRtmpStreamModel(model);
        rtmpStreamModels.put(mediaId, rtmpStreamModel);
    }

    /**
     * The timer value is ignored; only the mediaId is used.
     */
    private void pauseAfterDelay(String mediaId, Long aLong) throws Exception {
        rtmpEngine.pause(mediaId);
    }

    /**
     * 处理流连接，包括老师和学生的rtc流，以及云端插播流
     */
    private void handleMediaModel(LPMediaModel mediaModel) throws Exception {
        String key = getMediaKey(mediaModel);
        // && binds tighter than ||, so the presenter rule applies only to the presenter's main
        // camera, which stays in the map even with audio and video off.
        if (mediaModel.isVideoOn() || mediaModel.isAudioOn() || mediaModel.keepAlive || sdkContext.getSpeakQueueVM().isPresenterUser(mediaModel.user) && mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.MainCamera) {
            mediaModels.put(key, mediaModel);
        } else {
            mediaModels.remove(key);
        }
        // The hook runs after the map is updated, in both the keep case and the remove case.
        onMediaModelChanged(mediaModel);
    }

    /**
     * Finds a view for a size event: "-1" uses currentView, and other ids are normalised with
     * buildStreamId. If that misses and the id has an underscore, the real user id from
     * LPMediaIdUtils is tried. If there is still no view, the size is cached under the last key
     * tried so that updateWaterMark can use it later.
     */
    private void handleVideoSize(LPVideoSizeModel videoSizeModel) throws Exception {
        String key;
        LPVideoView videoView;
        if ("-1".equals(videoSizeModel.userId)) {
            videoView = currentView;
            key = "-1";
        } else {
            key = buildStreamId(videoSizeModel.userId, videoSizeModel.sessionType);
            videoView = videoViews.get(key);
        }
        if (videoView == null && videoSizeModel.userId.contains("_")) {
            String userId = LPMediaIdUtils.getRealUserIdFromMediaId(videoSizeModel.userId);
            videoView = videoViews.get(userId);
            key = userId;
        }
        if (videoView == null) {
            videoSizes.put(key, videoSizeModel);
        } else {
            // Height is passed before width, matching the parameter order used in updateWaterMark.
            videoView.resizeWaterMark(videoSizeModel.height, videoSizeModel.width);
        }
    }

    /**
     * Reads the number after the first underscore: "123_4" gives 4, "123" gives 0. A non-numeric
     * tail such as "a_b_c" makes Integer.parseInt throw NumberFormatException.
     */
    public int getStreamTypeFromId(String mediaId) {
        int sessionType = 0;
        if (mediaId.contains("_")) {
            sessionType = Integer.parseInt(mediaId.substring(mediaId.indexOf("_") + 1));
        }

        return sessionType;
    }

    /**
     * Replaces the whole address list and emits its size. When the address bean asks to pull and a
     * view was recorded earlier, the mixed stream is started on that view.
     */
    public void onStreamAddressUpdate(String userId, MixSteamAddressBean mixSteamAddressBean) {
        if (mixSteamAddressBean != null && mixSteamAddressBean.getStreamResolutionList() != null) {
            streamResolutions.clear();
            streamResolutions.addAll(mixSteamAddressBean.getStreamResolutionList());
            cdnCountSubject.onNext(streamResolutions.size());
            if (mixSteamAddressBean.getPull()) {
                if (currentView != null) {
                    playStreamOnView("-1", currentView, currentAudioOnly);
                }
            }
        }
    }

    /**
     * Adds to the current list instead of replacing it, as onStreamAddressUpdate does, then
     * replays the recorded request only if getMixStreamUrl found no addresses earlier.
     */
    public void onStreamAddressReceived(String userId, MixSteamAddressBean bjyCdnAddressModel) {
        LPLogger.d("url:" + LPJsonUtils.toString(bjyCdnAddressModel));
        if (bjyCdnAddressModel != null && bjyCdnAddressModel.getStreamResolutionList() != null) {
            streamResolutions.addAll(bjyCdnAddressModel.getStreamResolutionList());
            cdnCountSubject.onNext(streamResolutions.size());
            if (pendingMixStream) {
                // currentView may be null here; in that case only an audio-only request actually
                // starts playback in playRtmpUrl.
                playStreamOnView("-1", currentView, currentAudioOnly);
            }
        }
    }

    @Override
    public int getCDNCountOfMixStream() {
        // At least 1, so the modulo in getCDNIndexOfMixStream never divides by zero; an empty list
        // gives index 0.
        if (sdkContext.enableBLive()) {
            return Math.max(streamResolutions.size(), 1);
        } else {
            return Math.max(sdkContext.getMasterInfo().cdnDomains.size(), 1);
        }
    }

    @Override
    public List<LPLoginModel.LPNetworkCDN> getCDNListOfMixStream() {
        // Returns the RTMP URLs of the current CDN entry that match the chosen resolution, while
        // getMixStreamUrl uses FLV URLs of the same entries. Raw is used when the suffix is empty;
        // otherwise High4x3 or High16x9, depending on the MCU ratio.
        if (sdkContext.enableBLive() && !streamResolutions.isEmpty()) {
            List<LPLoginModel.LPNetworkCDN> cdnList = new ArrayList<>();
            for (StreamCDNInfo streamCDNInfo : streamResolutions.get(getCDNIndexOfMixStream()).getCdnList()) {
                if (TextUtils.isEmpty(cdnResolutionSuffix)) {
                    if (streamCDNInfo.getResolution() == BLiveDef.BLiveResolution.Raw) {
                        LPLoginModel.LPNetworkCDN cdn = new LPLoginModel.LPNetworkCDN();
                        cdn.pull = streamCDNInfo.getRtmpUrl();
                        cdnList.add(cdn);
                    }
                } else {
                    if (isMcuRatio4x3()) {
                        if (streamCDNInfo.getResolution() == BLiveDef.BLiveResolution.High4x3) {
                            LPLoginModel.LPNetworkCDN item = new LPLoginModel.LPNetworkCDN();
                            item.pull = streamCDNInfo.getRtmpUrl();
                            cdnList.add(item);
                        }
                    } else {
                        if (streamCDNInfo.getResolution() == BLiveDef.BLiveResolution.High16x9) {
                            LPLoginModel.LPNetworkCDN item = new LPLoginModel.LPNetworkCDN();
                            item.pull = streamCDNInfo.getRtmpUrl();
                            cdnList.add(item);
                        }
                    }
                }
            }
            return cdnList;
        } else {
            List<LPLoginModel.LPNetworkCDN> cdnList = new ArrayList<>();
            // Fallback: every master CDN domain, in the map's iteration order.
            for (Map.Entry<Integer, LPLoginModel.LPNetworkCDN> entryCDN : sdkContext.getMasterInfo().cdnDomains.entrySet()) {
                cdnList.add(entryCDN.getValue());
            }
            return cdnList;
        }
    }

    @Override
    public boolean switchCDNOfMixStream(int cdnIndex) {
        // Returns false without changing cdnIndex or playback when the room does not support mix
        // streaming.
        if (!sdkContext.getSpeakQueueVM().isSupportMixStreaming()) {
            return false;
        }
        // Stored raw and reduced when read: with 3 CDNs, index 4 plays CDN 1.
        this.cdnIndex = cdnIndex;
        stopPlayback("-1");
        playStreamOnView("-1", currentView, currentAudioOnly);
        return true;
    }

    @Override
    public int getCDNIndexOfMixStream() {
        // For example, cdnIndex 5 with 3 CDNs gives 2.
        return cdnIndex % getCDNCountOfMixStream();
    }

    /**
     * Called from notifyPlayComplete for "-1". playStreamOnView has already moved index past the
     * video that ended, so list.size() > index means more videos remain. With 3 videos, index 3
     * after the last one stops playback unless isLoop is set.
     */
    public void resumeWarmingUpVideo() {
        if (sdkContext.getGlobalVM().enableWarmingUpVideo() && sdkContext.getGlobalVM().getLPWarmingUpVideoModel().isPlaying) {
            LPWarmingUpVideoModel warmingUpVideoModel = sdkContext.getGlobalVM().getLPWarmingUpVideoModel();
            if (warmingUpVideoModel.isLoop || warmingUpVideoModel.list.size() > warmingUpVideoModel.index) {
                stopPlayback("-1");
                playStreamOnView("-1", currentView, currentAudioOnly);
            }
        }
    }

    /**
     * Each notify method below calls the matching callback on every registered listener, in order,
     * on the calling thread.
     */
    public void notifyPlayClose(String mediaId) {
        for (LPPlayerListener playActionListener : playerListeners) {
            playActionListener.onPlayClose(mediaId);
        }
    }

    public void notifyPlayAudioSuccess(String mediaId) {
        for (LPPlayerListener playActionListener : playerListeners) {
            playActionListener.onPlayAudioSuccess(mediaId);
        }
    }

    public void notifyPlayVideoSuccess(String mediaId) {
        for (LPPlayerListener playActionListener : playerListeners) {
            playActionListener.onPlayVideoSuccess(mediaId);
        }
    }

    public void notifyReadyToPlay(String mediaId) {
        for (LPPlayerListener playActionListener : playerListeners) {
            playActionListener.onReadyToPlay(mediaId);
        }
    }


    /**
     * The userId argument is not used; the list is emptied and a pending replay is cancelled.
     */
    public void resetStreamResolutions(String userId) {
        streamResolutions.clear();
        pendingMixStream = false;
    }


    /**
     * Only the mixed stream "-1" is replayed. Before class, with a warm-up video playing past the
     * first one, index is stepped back so that the same video plays again; otherwise the next CDN
     * is tried.
     */
    public void replayCurrentStream(String userId) {
        // 仅混流重播，切换到下一个CDN
        if ("-1".equals(userId)) {
            if (!sdkContext.getGlobalVM().isClassStarted() &&
                    sdkContext.getGlobalVM().enableWarmingUpVideo() &&
                    sdkContext.getGlobalVM().getLPWarmingUpVideoModel().isPlaying &&
                    sdkContext.getGlobalVM().getLPWarmingUpVideoModel().index > 0) {
                // Example: index 2 means video 1 is playing; it becomes 1, and playStreamOnView
                // plays video 1 again and sets index back to 2.
                sdkContext.getGlobalVM().getLPWarmingUpVideoModel().index--;
            } else {
                cdnIndex++;
            }
            stopPlayback(userId);
            playStreamOnView(userId, currentView, currentAudioOnly);
        }
    }

    /**
     * Empty hook, reached from playAVClose for streams that are not RTMP.
     */
    public void onPlayerStop(String userId) {

    }

    /**
     * Empty hook, reached from playVideo when the stream needs neither the RTMP path nor cloud
     * playback.
     */
    public void onVideoViewBound(String userId, LPVideoView videoView) {

    }

    /**
     * Empty hook, reached from playAudio under the same conditions.
     */
    public void onPlayAudioStart(String userId) {

    }

    /**
     * Empty hook, called by handleMediaModel after mediaModels is updated.
     */
    public void onMediaModelChanged(LPMediaModel mediaModel) {

    }

    @Override
    public boolean isRemoteAudioAvailable(String userId) {
        return false;
    }

    @Override
    public boolean isRemoteVideoAvailable(String userId) {
        return false;
    }

    /**
     * True for the mixed stream "-1" or in a pure-RTMP room (webRTCType 0), where every stream
     * goes through playStreamOnView.
     */
    public final boolean isRtmpPlayback(String userId) {
        return userId.equals("-1") || sdkContext.getRoomInfo().webRTCType == 0;
    }

    /**
     * 停止rtmp流的播放
     */
    public final void stopPlayback(String mediaId) {
        // Closes only when the engine state lies strictly between UINT and STOPPING in
        // PLAYER_STATE order. Only then are the saved cloud state and the pending-mix flag
        // cleared. The warm-up isPlaying flag and playing are reset in every case.
        if (rtmpEngine.getState(mediaId).ordinal() > MediaPlayer.PLAYER_STATE.UINT.ordinal() && rtmpEngine.getState(mediaId).ordinal() < MediaPlayer.PLAYER_STATE.STOPPING.ordinal()) {
            LPLogger.d(TAG, "playCloseRtmpStream......mediaId=" + mediaId);
            rtmpEngine.playAVClose(mediaId, getStreamTypeFromId(mediaId));
            rtmpStreamModels.remove(mediaId);
            pendingMixStream = false;
        }
        LPWarmingUpVideoModel lpWarmingUpVideoModel = sdkContext.getGlobalVM().getLPWarmingUpVideoModel();
        if (lpWarmingUpVideoModel != null) {
            lpWarmingUpVideoModel.isPlaying = false;
        }
        playing = false;
    }

    public void notifyStreamConnectionChange(String user, boolean isConnection) {
        for (LPPlayerListener playActionListener : playerListeners) {
            playActionListener.onStreamConnectionChange(user, isConnection);
        }
    }

    @Override
    public final void playAudio(String userId) {
        // In the RTMP path, playStreamOnView receives a null view, so playRtmpUrl also sets
        // currentView to null.
        if (isRtmpPlayback(userId)) {
            playStreamOnView(userId, null, true);
            return;
        }
        // A cloud stream with a saved playing or paused state and a URL restarts from its saved
        // URL and rate. Any other stream goes to the onPlayAudioStart hook.
        if (getStreamTypeFromId(userId) == STATE_RTMP) {
            LPRtmpStreamModel rtmpStreamModel = rtmpStreamModels.get(userId);
            if (rtmpStreamModel != null && !TextUtils.isEmpty(rtmpStreamModel.url)) {
                if (rtmpStreamModel.status == STATE_PLAYING || rtmpStreamModel.status == STATE_PAUSED) {
                    // currentTime only reaches the log inside playRtmpUrl; the saved position is
                    // applied later by prepareStream through seekTo.
                    playRtmpUrl(userId, rtmpStreamModel.url, true, rtmpStreamModel.currentTime, rtmpStreamModel.rate, null);
                    return;
                }
            }
        }
        onPlayAudioStart(userId);
    }

    @Override
    public final void playVideo(String userId, LPVideoView videoView) {
        if (isRtmpPlayback(userId)) {
            playStreamOnView(userId, videoView, false);
            return;
        }
        // A user relaying for someone else (replaceUserNumber set) may not start pulling streams;
        // this check comes after the RTMP path, so it does not block that path.
        if (!TextUtils.isEmpty(sdkContext.getCurrentUser().replaceUserNumber)) { // 代理转播不允许主动拉流
            return;
        }
        if (videoView == null) {
            return;
        }
        if (getStreamTypeFromId(userId) == STATE_RTMP) {
            LPRtmpStreamModel rtmpStreamModel = rtmpStreamModels.get(userId);
            if (rtmpStreamModel != null && !TextUtils.isEmpty(rtmpStreamModel.url)) {
                if (rtmpStreamModel.status == STATE_PLAYING || rtmpStreamModel.status == STATE_PAUSED) {
                    playRtmpUrl(userId, rtmpStreamModel.url, false, rtmpStreamModel.currentTime, rtmpStreamModel.rate, videoView);
                    return;
                }
            }
        }
        onVideoViewBound(userId, videoView);
    }

    @Override
    public final void playAVClose(String userId) {
        // RTMP streams, and cloud streams with saved state, are closed in the engine; other
        // streams go to the onPlayerStop hook.
        if (isRtmpPlayback(userId)) {
            stopPlayback(userId);
        } else if (getStreamTypeFromId(userId) == STATE_RTMP && rtmpStreamModels.get(userId) != null) {
            stopPlayback(userId);
        } else {
            onPlayerStop(userId);
        }
    }

    public final String getMediaKey(LPMediaModel mediaModel) {
        return mediaModel.getMediaId();
    }

    @Override
    public boolean isVideoPlaying(String userId) {
        return false;
    }

    @Override
    public boolean isAudioPlaying(String userId) {
        return false;
    }

    /**
     * 流准备播放时通知，云端插播流恢复保存的播放状态
     */
    public void prepareStream(String userId, int sessionType) {
        // Tells listeners the stream is ready. For a cloud stream with saved state, a paused
        // status schedules a pause two seconds later, and a playing status with a position above 0
        // seeks there.
        if ("-1".equals(userId)) {
            notifyReadyToPlay("-1");
        } else {
            String streamId = buildStreamId(userId, sessionType);
            notifyReadyToPlay(streamId);
            if (getStreamTypeFromId(streamId) == STATE_RTMP) {
                LPRtmpStreamModel preModel = rtmpStreamModels.get(streamId);
                if (preModel != null) {
                    // 暂停状态下延迟2秒后暂停
                    if (preModel.status == STATE_PAUSED) {
                        LPRxUtils.dispose(rtmpSeekSubscription);
                        // Observable.timer runs on RxJava's computation scheduler by default, so
                        // pauseAfterDelay is called off the main thread.
                        rtmpSeekSubscription = Observable.timer(2, TimeUnit.SECONDS)
                                .subscribe((delay) -> pauseAfterDelay(streamId, delay));
                    }
                    if (preModel.status == STATE_PLAYING && preModel.currentTime > 0) {
                        // Seconds to milliseconds: 90 becomes 90000.
                        rtmpEngine.seekTo(streamId, preModel.currentTime * 1000);
                    }
                }
            }
        }
    }

    /**
     * 播放暖场视频或混流/rtmp流
     */
    public void playStreamOnView(String userId, LPVideoView videoView, boolean isAudioOnly) {
        // Before class with warm-up enabled, the next warm-up video is played and index advances.
        // Otherwise the mix URL is used; if it is empty, the request is recorded and nothing
        // plays. After starting, the watermark is applied and playing is set.
        LPWarmingUpVideoModel lpWarmingUpVideoModel = sdkContext.getGlobalVM().getLPWarmingUpVideoModel();
        if (!sdkContext.getGlobalVM().isClassStarted() && sdkContext.getGlobalVM().enableWarmingUpVideo()) {// 未上课
            if (playing) {
                stopPlayback(userId);
            }
            // index wraps by the list size: with 2 videos, index 3 plays video 1. An empty list
            // makes the modulo throw ArithmeticException.
            playRtmpUrl(userId, lpWarmingUpVideoModel.list.get(lpWarmingUpVideoModel.index % lpWarmingUpVideoModel.list.size()).url, isAudioOnly, videoView);
            lpWarmingUpVideoModel.index++;
            lpWarmingUpVideoModel.isPlaying = true;
        } else { //上课中或未开启暖场视频
            // The URL is built twice; this first call can set pendingMixStream so that a later
            // address arrival replays the request.
            if (TextUtils.isEmpty(getMixStreamUrl(userId))) {
                // 记录播放参数，当混流url获取到后，需要自动播放
                currentView = videoView;
                // Recorded only on this early return; on the other paths, playRtmpUrl updates
                // currentView.
                currentAudioOnly = isAudioOnly;
                return;
            }
            if (playing) {
                stopPlayback(userId);
            }
            // Warm-up is marked as not playing, so resumeWarmingUpVideo does not chain another
            // warm-up video after the mixed stream ends.
            if (lpWarmingUpVideoModel != null) {
                lpWarmingUpVideoModel.isPlaying = false;
            }
            playRtmpUrl(userId, getMixStreamUrl(userId), isAudioOnly, videoView);
        }

        if (videoView != null) {
            updateWaterMark(userId, videoView);
        }
        currentAudioOnly = isAudioOnly;
        playing = true;
    }

    /**
     * Applies only to main and extra camera sources. It sets the partner watermark, resizes it
     * with any cached size for this id, and shows it for the mixed stream or for the presenter's
     * stream, hiding it otherwise.
     */
    public void updateWaterMark(String userId, LPVideoView videoView) {
        LPConstants.MediaSourceType sourceType = LPMediaIdUtils.getMediaSourceType(userId);
        if (!(sourceType == LPConstants.MediaSourceType.MainCamera || sourceType == LPConstants.MediaSourceType.ExtCamera)) {
            return;
        }
        videoView.setWaterMark(sdkContext.getPartnerConfig().waterMark);

        if (videoSizes.containsKey(userId)) {
            LPVideoSizeModel sizeModel = videoSizes.get(userId);
            if (sizeModel != null) {
                videoView.resizeWaterMark(sizeModel.height, sizeModel.width);
            }
        }

        if ("-1".equals(userId)) {
            videoView.setWaterMarkVisibility(View.VISIBLE);
        } else {
            String pureId = LPMediaIdUtils.getMediaIdFromFakeUserId(userId);
            // Keeps the part before the first underscore, so "123_1" is compared as "123" against
            // the presenter id.
            String realId = pureId.contains("_") ? pureId.substring(0, pureId.indexOf("_")) : pureId;
            if (TextUtils.equals(sdkContext.getGlobalVM().getSubjectObjectOfPresenter().getParameter(), userId) ||
                    TextUtils.equals(sdkContext.getGlobalVM().getSubjectObjectOfPresenter().getParameter(), realId)) {
                videoView.setWaterMarkVisibility(View.VISIBLE);
            } else {
                videoView.setWaterMarkVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * In a pure-RTMP room, returns the per-user pull URL. Otherwise returns "" when there is no
     * master info. With mix addresses available, it uses the FLV URL of the matching resolution in
     * the current CDN entry. Failing that, it builds an RTMP URL from the master CDN list and
     * returns "" if that list is empty.
     */
    public final String getMixStreamUrl(String userId) {
        if (sdkContext.getRoomInfo().webRTCType == 0) { // 纯RTMP模式下直接拼接拉流地址
            return getStreamPullUrl(userId);
        } else {
            // The lock is the class object, so calls from all instances take turns here.
            synchronized (LPPlayerBase.class) {
                if (sdkContext.getMasterInfo() == null) {
                    return "";
                }
                if (sdkContext.enableBLive()) {
                    if (streamResolutions.isEmpty()) {
                        // Flags the request as waiting, so onStreamAddressReceived plays it when
                        // addresses arrive.
                        pendingMixStream = true;
                        return "";
                    } else {
                        String url = "";
                        for (StreamCDNInfo streamCDNInfo : streamResolutions.get(getCDNIndexOfMixStream()).getCdnList()) {
                            if (TextUtils.isEmpty(cdnResolutionSuffix)) {
                                if (streamCDNInfo.getResolution() == BLiveDef.BLiveResolution.Raw) {
                                    url = streamCDNInfo.getFlvUrl();
                                    break;
                                }
                            } else {
                                if (isMcuRatio4x3()) {
                                    if (streamCDNInfo.getResolution() == BLiveDef.BLiveResolution.High4x3) {
                                        url = streamCDNInfo.getFlvUrl();
                                        break;
                                    }
                                } else {
                                    if (streamCDNInfo.getResolution() == BLiveDef.BLiveResolution.High16x9) {
                                        url = streamCDNInfo.getFlvUrl();
                                        break;
                                    }

                                }
                            }
                        }
                        // When no entry matched the resolution, the method falls through to the
                        // master CDN list below.
                        if (!TextUtils.isEmpty(url)) {
                            return url;
                        }
                    }
                }
                List<LPLoginModel.LPNetworkCDN> networkCDNList = new ArrayList<>();
                for (Map.Entry<Integer, LPLoginModel.LPNetworkCDN> cur : sdkContext.getMasterInfo().cdnDomains.entrySet()) {
                    networkCDNList.add(cur.getValue());
                }
                if (networkCDNList.isEmpty()) {
                    return "";
                }
                // This local variable hides the field; the counter wraps by the master CDN count,
                // for example 5 % 2 = 1.
                int cdnIndex = this.cdnIndex % networkCDNList.size();
                // Joins the scheme, the CDN pull host, the mgclient path, the broadcast or room id
                // with the mixstreams tag, and finally the resolution suffix.
                return "rtmp://".concat(networkCDNList.get(cdnIndex).pull)
                        .concat("/mgclient/")
                        .concat(sdkContext.isBroadcasting() ? sdkContext.getBroadcastRoomId() : String.valueOf(sdkContext.getRoomInfo().roomId))
                        .concat("-webrtc-mixstreams")
                        .concat(cdnResolutionSuffix);
            }
        }
    }

    public final boolean isMcuRatio4x3() {
        return TextUtils.equals(sdkContext.getPartnerConfig().mcuVideoRatio, "4x3");
    }

    @Override
    public void setCDNResolution(LPConstants.LPCDNResolution cdnResolution) {
        // With a 4x3 MCU ratio, any setting other than ORIGINAL gives "_640x480"; otherwise
        // "_640x360". Nothing restarts here, so the change takes effect when the next URL is
        // built.
        cdnResolutionSuffix = cdnResolution == LPConstants.LPCDNResolution.ORIGINAL ? "" : ("_" + (isMcuRatio4x3() ? "640x480" : "640x360"));
    }

    /**
     * Returns "" for an unknown id. It starts from the publish server host; for UDP links it uses
     * the first CDN's push host when that is non-empty. If a CDN's push host equals the chosen
     * host, that CDN's pull host is used; otherwise a host starting with "push" is rewritten.
     */
    public final String getStreamPullUrl(String userId) {
        LPMediaModel mediaModel = mediaModels.get(userId);
        if (mediaModel == null) {
            return "";
        }
        int index = mediaModel.publishIndex;
        String ipAddr = mediaModel.publishServer.ipAddr;
        int port = mediaModel.publishServer.port;
        if (mediaModel.link_type == LPConstants.LPLinkType.UDP) {
            // firstEntry returns null on an empty map, which would throw here.
            LPLoginModel.LPNetworkCDN cdn = mediaServerInfo.cdnDomains.firstEntry().getValue();
            String push = cdn.push;
            ipAddr = TextUtils.isEmpty(push) ? ipAddr : push;
        }

        String streamName = StreamUrlUtils.formatStreamName(String.valueOf(mediaServerInfo.roomId), userId, index);

        String pull = "";
        for (LPLoginModel.LPNetworkCDN cdn : mediaServerInfo.cdnDomains.values()) {
            if (ipAddr.equals(cdn.push)) {
                pull = cdn.pull;
                break;
            }
        }
        if (TextUtils.isEmpty(pull)) {
            // String.replace changes every "push" in the host, not only the leading one.
            ipAddr = ipAddr.startsWith("push") ? ipAddr.replace("push", "pull") : ipAddr;
        } else {
            ipAddr = pull;
        }
        String url = StreamUrlUtils.buildRtmpPullUrl(ipAddr, streamName);
        return url + cdnResolutionSuffix;
    }

    /**
     * Starts from position 0 at normal speed.
     */
    public final void playRtmpUrl(String userId, String url, boolean isAudioOnly, LPVideoView videoView) {
        playRtmpUrl(userId, url, isAudioOnly, 0, 1, videoView);
    }

    /**
     * Each call with a view installs a new SurfaceRenderView and sets display mode 1 for Fill, 0
     * otherwise. Audio-only plays without a surface. A video request without a view starts
     * nothing, yet speed is still set and currentView is overwritten.
     */
    public void playRtmpUrl(String userId, String url, boolean isAudioOnly, int currentTime, float rate, LPVideoView videoView) {
        AliYunLogHelper.getInstance().addDebugLog(TAG, "播放rtmp流," + "地址链接：" + url + "," + "mediaId=" + userId + ", startTime=" + currentTime + ", audioOnly=" + isAudioOnly);
        rtmpEngine.setBufferTcp(sdkContext.getBufferTime());
        if (videoView != null) {
            videoView.setHolderView(new SurfaceRenderView(sdkContext.getContext()));
            videoView.setZOrderMediaOverlay(false);
            int aspectRatioIndex = videoView.getAspectRatio() == LPConstants.LPAspectRatio.Fill ? 1 : 0;
            rtmpEngine.setDisplayMode(aspectRatioIndex);
        }
        if (isAudioOnly) {
            // The two booleans passed to playAV differ only in the fourth argument, false here and
            // true in the video call; the session type comes from the id suffix.
            rtmpEngine.playAV(userId, url, true, false, null, getStreamTypeFromId(userId));
        } else if (videoView != null && videoView.holderView instanceof SurfaceRenderView) {
            rtmpEngine.playAV(userId, url, true, true, (SurfaceRenderView) videoView.holderView, getStreamTypeFromId(userId));
        }
        rtmpEngine.setSpeed(userId, rate);
        // Overwritten even with null, and later mix-stream replays reuse this view.
        this.currentView = videoView;
    }

    //region Audio
    @Override
    public void muteAllRemoteAudio(boolean mute) {
    }

    @Override
    public void muteRemoteAudio(String userId, boolean mute) {
    }
    //endregion

    //region Video
    @Override
    public void muteAllRemoteVideo(boolean mute) {
    }

    @Override
    public void muteRemoteVideo(String userId, boolean mute) {
    }

    @Override
    public void setRemoteVideoStreamType(String remoteUserId, BJYRtcCommon.DualStreamType type) {
    }
    //endregion

    public void updateMediaModel(LPMediaModel mediaModel) {
        String key = getMediaKey(mediaModel);
        if (mediaModel.isVideoOn() || mediaModel.isAudioOn() || mediaModel.keepAlive || sdkContext.getSpeakQueueVM().isPresenterUser(mediaModel.user) && mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.MainCamera) {
            mediaModels.put(key, mediaModel);
        } else {
            mediaModels.remove(key);
        }
    }

    /**
     * Same effect as updateMediaModel; unlike handleMediaModel, neither method calls the
     * onMediaModelChanged hook.
     */
    public void refreshMediaModel(LPMediaModel mediaModel) {
        updateMediaModel(mediaModel);
    }


    @Override
    public final void addPlayerListener(LPPlayerListener playerListener) {
        if (!playerListeners.contains(playerListener)) {
            playerListeners.add(playerListener);
        }
    }

    @Override
    public final void removePlayerListener(LPPlayerListener playerListener) {
        playerListeners.remove(playerListener);
    }

    @Override
    public int getCurrentPositionOfRtmpStream(String userId) {
        // Milliseconds to whole seconds, truncated: 65999 gives 65.
        long now = rtmpEngine.getCurrentPosition(userId);
        return (int) (now / 1000);
    }

    @Override
    public int getDurationOfRtmpStream(String userId) {
        long now = rtmpEngine.getDuration(userId);
        return (int) (now / 1000);
    }

    @Override
    public void seekRtmpStream(String userId, int time) {
        // Seconds to milliseconds for the engine.
        rtmpEngine.seekTo(userId, time * 1000);
    }

    /**
     * 向播放器改变播放中的rtmp流的速度
     *
     * @param userId 流的id
     * @param rate   要设置的播放速度
     */
    @Override
    public void setRateOfRtmpStream(String userId, float rate) {
        rtmpEngine.setSpeed(userId, rate);
    }

    @Override
    public void pauseRtmpStream(String userId) {
        rtmpEngine.pause(userId);
    }

    @Override
    public void resumeRtmpStream(String userId) {
        rtmpEngine.resume(userId);
    }

    @Override
    public void stopRtmpStream(String userId) {
        // Always passes session type 0, whatever the id's suffix; it leaves rtmpStreamModels and
        // playing unchanged, unlike stopPlayback.
        rtmpEngine.playAVClose(userId, 0);

        if ("-1".equals(userId)) {
            pendingMixStream = false;
        }
    }

    @Override
    public void playAudioOfRtmpStream(String userId) {
        // Uses the courseware URL from the media VM; an empty URL starts nothing.
        String url = sdkContext.getMediaVM().getMediaCoursewareUrl(userId);
        if (!TextUtils.isEmpty(url)) {
            playRtmpUrl(userId, url, true, null);
        }
    }

    @Override
    public void playVideoOfRtmpStream(String userId, LPVideoView videoView) {
        String url = sdkContext.getMediaVM().getMediaCoursewareUrl(userId);
        if (!TextUtils.isEmpty(url)) {
            playRtmpUrl(userId, url, false, videoView);
        }
    }

    @Override
    public final ConcurrentHashMap<String, LPMediaModel> getChmUserMediaModel() {
        // Returns the live map, so callers see later updates.
        return mediaModels;
    }

    @Override
    public Observable<Integer> getObservableOfCDNCountOfMixStream() {
        return cdnCountSubject;
    }

    @Override
    public Flowable<BJYRtcEventObserver.RemoteStreamStats> getObservableOfDownLinkLossRate() {
        return remoteStreamStatsSubject.newObservableOfParameterChanged();
    }

    @Override
    public Observable<LPVideoSizeModel> getObservableOfVideoSizeChange() {
        // distinct drops any size model equal to one already seen on this subscription, not only
        // the previous one; equality comes from LPVideoSizeModel.
        return videoSizeSubject.distinct();
    }

    /**
     * Listeners of getObservableOfDownLinkLossRate get values set through this method.
     */
    public void updateRemoteStreamStats(BJYRtcEventObserver.RemoteStreamStats stats) {
        remoteStreamStatsSubject.setParameter(stats);
    }

    /**
     * Empty ids are dropped; handleVideoSize relies on a non-null userId.
     */
    public void onVideoSizeChanged(String userId, int sessionType, int width, int height) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        videoSizeSubject.onNext(new LPVideoSizeModel(userId, sessionType, width, height));
    }

    //region Operation
    @Override
    public void release() {
        // Subscriptions are disposed before the maps are cleared, so no handler adds entries while
        // they are being emptied.
        LPRxUtils.dispose(mediaSubscription);
        LPRxUtils.dispose(playCloudSubscription);
        LPRxUtils.dispose(videoSizeSubscription);
        LPRxUtils.dispose(rtmpSeekSubscription);
        // Completing the subject ends every size subscription, including any taken from
        // getObservableOfVideoSizeChange.
        videoSizeSubject.onComplete();
        videoViews.clear();
        playerListeners.clear();
        mediaModels.clear();
        streamResolutions.clear();
        rtmpStreamModels.clear();
    }

    @Override
    public void leaveRoom() {
    }
    //endregion

    @Override
    public void setWebrtcEngine(BJYRtcEngine engine) {
    }

    /**
     * "-1" and ids that already contain an underscore are returned unchanged, and an empty id
     * gives "". Otherwise a trailing 1 becomes 0 and a non-zero session type is appended: "1231"
     * with 2 gives "1230_2", and with 0 gives "1230".
     */
    public String buildStreamId(String userId, int sessionType) {
        if ("-1".equals(userId)) {
            return "-1";
        }
        if (TextUtils.isEmpty(userId)) {
            return "";
        }
        if (userId.contains("_")) {
            return userId;
        }
        // 末位为1时替换为0
        if (userId.endsWith("1")) {
            userId = userId.substring(0, userId.length() - 1).concat("0");
        }
        return sessionType == 0 ? userId : userId.concat("_").concat(String.valueOf(sessionType));
    }

    /**
     * For the mixed stream, the next warm-up video is tried first. Other ids are normalised with
     * buildStreamId. Only listeners that implement LPRTMPPlayerListener are told.
     */
    public void notifyPlayComplete(String userId, int sessionType) {
        if ("-1".equals(userId)) {
            resumeWarmingUpVideo();
        }
        if (!"-1".equals(userId)) {
            userId = buildStreamId(userId, sessionType);
        }
        for (LPPlayerListener playActionListener : playerListeners) {
            if (playActionListener instanceof LPRTMPPlayerListener) {
                if (rtmpEngine != null) {
                    ((LPRTMPPlayerListener) playActionListener).onPlayComplete(userId);
                }
            }
        }
    }

    /**
     * Reports the percentage under the same normalised id as notifyPlayComplete, and only to
     * LPRTMPPlayerListener instances.
     */
    public void notifyBufferingUpdate(String userId, int sessionType, int percent) {
        if (!"-1".equals(userId)) {
            userId = buildStreamId(userId, sessionType);
        }
        for (LPPlayerListener playActionListener : playerListeners) {
            if (playActionListener instanceof LPRTMPPlayerListener) {
                if (rtmpEngine != null) {
                    ((LPRTMPPlayerListener) playActionListener).onBufferingUpdate(userId, percent);
                }
            }
        }
    }

}

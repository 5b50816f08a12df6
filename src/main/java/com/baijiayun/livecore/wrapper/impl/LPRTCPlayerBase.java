/*
 * Tracks each remote RTC stream by media id as an LPRTCStreamModel that holds a download status,
 * mute and playing flags, and a queue of pending user actions. Play and close requests act on
 * rtcEngine at once when the status allows and otherwise queue a PLAY_AUDIO, PLAY_VIDEO or
 * PLAY_CLOSE action. Engine callbacks for publish, subscribe, unsubscribe and remote availability
 * move the status forward and call runNextAction to run one queued action. Callbacks find their
 * model through buildStreamId(uid, sessionId), so that key must match the media id the play
 * requests use. Canvases are cached in videoCanvases and disposed on unpublish, unsubscribe and
 * leaveRoom.
 */
package com.baijiayun.livecore.wrapper.impl;

import android.util.Log;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.wrapper.model.LPRTCDownStreamStatus;
import com.baijiayun.livecore.wrapper.model.LPRTCStreamModel;
import com.baijiayun.livecore.wrapper.model.LPRTCUserAction;

import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 播放器逻辑实现类
 * 针对不同的远端流, 使用同一个createVideoCanvas接口创建画布
 */

abstract class LPRTCPlayerBase extends LPPlayerBase {

    /**
     * Per-stream state, keyed both by media id from play requests and by buildStreamId(uid,
     * sessionId) from engine callbacks. A missing entry makes most callbacks return early.
     */
    public ConcurrentHashMap<String, LPRTCStreamModel> streamModels;
    /**
     * Canvases created by renderRemoteVideo under the same keys as streamModels. Each one removed
     * from here is disposed by whoever removes it.
     */
    public final ConcurrentHashMap<String, BJYRtcEngine.BJYVideoCanvas> videoCanvases;// 视频渲染画布

    /**
     * Can be null after release or setWebrtcEngine(null). Most entry points check for null and
     * return.
     */
    public BJYRtcEngine rtcEngine;

    /**
     * Both maps start empty. Entries appear only when a play request or a publish callback first
     * sees a stream.
     */
    public LPRTCPlayerBase(BJYRtcEngine rtcEngine, LPSDKContext sdkContext) {
        super(sdkContext);
        this.rtcEngine = rtcEngine;
        this.streamModels = new ConcurrentHashMap<>();
        this.videoCanvases = new ConcurrentHashMap<>();
    }

    public final String logTag = "LPRTCPlayerBase";

    /**
     * Keeps the queue free of duplicates while merging requests. For example, offering PLAY_VIDEO
     * to [PLAY_AUDIO] gives [PLAY_VIDEO], and offering PLAY_CLOSE to [PLAY_VIDEO, PLAY_AUDIO]
     * gives [PLAY_CLOSE]. The method locks on this player, but other methods here clear or poll
     * queues without that lock.
     */
    public final synchronized void offerUserAction(Queue<LPRTCUserAction> queue, LPRTCUserAction nextAction) {
        if (nextAction == null || queue == null) {
            return;
        }
        // A close supersedes every earlier request, so only the close survives.
        if (nextAction == LPRTCUserAction.PLAY_CLOSE) {// close play 清空队列
            queue.clear();
            queue.offer(nextAction);
        } else if (nextAction == LPRTCUserAction.PLAY_VIDEO) {// 音频可以替换为视频
            // Video playback also carries audio, so a pending audio-only request becomes
            // redundant.
            queue.remove(LPRTCUserAction.PLAY_AUDIO);
            if (!queue.contains(nextAction)) {
                queue.offer(nextAction);
            }
        } else {
            if (!queue.contains(nextAction)) {
                queue.offer(nextAction);
            }
        }
    }

    /**
     * Implemented by subclasses; its result is emitted on the media subject by onMediaModelChanged
     * and notifyMediaPublished.
     */
    public abstract LPMediaModel toPublishedMedia(LPMediaModel mediaModel);

    public abstract void handleMediaSourceAdded(LPMediaModel mediaModel);

    public abstract boolean shouldPlayMedia(LPMediaModel mediaModel);

    @Override
    public void onPlayAudioStart(String mediaId) {
        super.onPlayAudioStart(mediaId);
        if (rtcEngine == null) {
            return;
        }
        LPRTCStreamModel streamingModel = streamModels.get(mediaId);
        // No model yet means no publish callback for this stream. The request is stored in a fresh
        // model so that onPublishResult, which reuses an existing model, runs it via
        // runNextAction.
        if (streamingModel == null) {
            LPRTCStreamModel model = new LPRTCStreamModel();
            offerUserAction(model.actionQueue, LPRTCUserAction.PLAY_AUDIO);
            streamModels.put(mediaId, model);
            return;
        }
        AliYunLogHelper.getInstance().addDebugLog(logTag, "播放音频，开始......uid=" + mediaId + ", sta=" + streamingModel.status);
        switch (streamingModel.status) {
            case PUBLISHED:
                // A muted stream is not subscribed. A close is queued instead.
                if (streamingModel.muteAudio) {
                    offerUserAction(streamingModel.actionQueue, LPRTCUserAction.PLAY_CLOSE);
                    break;
                }
                // Subscribes audio only. The status SUBSCRIBING_AUDIO lets a later video request
                // know it must close this subscription first.
                rtcEngine.subscribe(toStreamId(mediaId), true, false, getStreamTypeFromId(mediaId));
                streamingModel.isAudioPlaying = true;
                streamingModel.status = LPRTCDownStreamStatus.SUBSCRIBING_AUDIO;
                notifyPlayAudioSuccess(mediaId);
                break;
            case SUBSCRIBING:
                // A video subscribe in flight also carries audio. Its queued actions are kept.
                break;
            case SUBSCRIBING_AUDIO:
                // A repeated audio request while the audio subscribe is in flight drops every
                // pending action.
                streamingModel.actionQueue.clear();
                break;
            case UNPUBLISHED:
            case UNSUBSCRIBING:
                // 播放状态需要存起来，当上一个unsubscribe回调后改为发布状态后再发起新的订阅行为
                offerUserAction(streamingModel.actionQueue, LPRTCUserAction.PLAY_AUDIO);
                break;
            default:
                break;
        }
    }

    /**
     * 使用ENGINE播放音视频
     *
     * @param mediaId LPMediaModel视频ID
     */
    public final void playVideoOrExternal(String mediaId, LPVideoView videoView) {
        // Logs the caller's stack trace at debug level; the exception is never thrown.
        LPLogger.d(logTag, "doPlayVideo " + Log.getStackTraceString(new Exception("test")));
        if (rtcEngine == null || videoView == null) {
            return;
        }
        LPMediaModel mediaModel = mediaModels.get(mediaId);
        // Applies when the speak queue has an external camera user who may replace this
        // main-camera user. This media then plays only its audio, and the external user's stream
        // renders into the given view.
        if (mediaModel != null && mediaModel.user != null && sdkContext.getSpeakQueueVM().hasAsCameraUser()
                && mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.MainCamera
                && (sdkContext.getSpeakQueueVM().getAsCameraModel().getUser().canReplaceOtherUser(mediaModel.user))) {//外接设备

            // Both streams are closed first so that each starts again from a clean state.
            playAVClose(mediaId);
            playAVClose(sdkContext.getSpeakQueueVM().getAsCameraModel().getMediaId());//关闭外接设备流
            playAudio(mediaId);

            //播放外接设备流
            playVideo(sdkContext.getSpeakQueueVM().getAsCameraModel().getMediaId(), videoView);
            AliYunLogHelper.getInstance().addDebugLog("播放外接设备视频，开始......外接设备uid="
                    + sdkContext.getSpeakQueueVM().getAsCameraModel().getMediaId());
            return;
        }
        // The view is stored before the status checks because runNextAction and onPublishResult
        // later look it up by media id to replay video.
        updateWaterMark(mediaId, videoView);
        videoViews.put(mediaId, videoView);
        LPRTCStreamModel streamingModel = streamModels.get(mediaId);
        // As in onPlayAudioStart, the request waits in a fresh model until a publish callback
        // arrives.
        if (streamingModel == null) {
            LPLogger.d(logTag, "no streamingModel mediaId=" + mediaId);
            LPRTCStreamModel model = new LPRTCStreamModel();
            offerUserAction(model.actionQueue, LPRTCUserAction.PLAY_VIDEO);
            streamModels.put(mediaId, model);
            return;
        }
        AliYunLogHelper.getInstance().addDebugLog(logTag, "播放视频，开始......uid=" + mediaId +
                ", muteAudio=" + streamingModel.muteAudio + ", muteVideo=" + streamingModel.muteVideo + ", stat=" + streamingModel.status.name());
        switch (streamingModel.status) {
            case PUBLISHED:
                // A stream with both audio and video muted is closed, not subscribed.
                if (streamingModel.muteAudio && streamingModel.muteVideo) {
                    offerUserAction(streamingModel.actionQueue, LPRTCUserAction.PLAY_CLOSE);
                    break;
                }
                // Subscribes only when the publisher reports video and nothing renders yet. Either
                // way PLAY_VIDEO is queued, so the onSubscribeResult callback polls it and replays
                // video once the status is SUBSCRIBED.
                if (streamingModel.publisherVideoAvailable && !streamingModel.isVideoPlaying) {
                    rtcEngine.subscribe(toStreamId(mediaId), !streamingModel.muteAudio, !streamingModel.muteVideo, getStreamTypeFromId(mediaId));
                    streamingModel.status = LPRTCDownStreamStatus.SUBSCRIBING;
                }
                offerUserAction(streamingModel.actionQueue, LPRTCUserAction.PLAY_VIDEO);
                break;
            case SUBSCRIBING:
            case UNPUBLISHED:
            case UNSUBSCRIBING:
                // Any pending work is replaced by a single video request that runs after the
                // in-flight transition's callback.
                streamingModel.actionQueue.clear();
                offerUserAction(streamingModel.actionQueue, LPRTCUserAction.PLAY_VIDEO);
                break;
            case SUBSCRIBING_AUDIO:
                // The audio-only subscription must be torn down before a video subscription. This
                // leaves [PLAY_CLOSE, PLAY_VIDEO], run one per callback.
                offerUserAction(streamingModel.actionQueue, LPRTCUserAction.PLAY_CLOSE);// 关闭音频
                offerUserAction(streamingModel.actionQueue, LPRTCUserAction.PLAY_VIDEO);// 再播放视频
                break;
            case SUBSCRIBED:
                // Already subscribed, so only the canvas is needed. If video is not yet available,
                // PLAY_VIDEO waits for onRemoteVideoAvailable(true) to run it.
                if (streamingModel.publisherVideoAvailable && !streamingModel.isVideoPlaying) {// 此时解析视频流
                    renderRemoteVideo(mediaId);
                } else {
                    offerUserAction(streamingModel.actionQueue, LPRTCUserAction.PLAY_VIDEO);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Calls super.prepareStream directly because this class's prepareStream override calls back
     * into handleFirstFrame. Calling the override here would recurse without end.
     */
    public void handleFirstFrame(String mediaId, int sessionId) {
        super.prepareStream(mediaId, sessionId);
        LPLogger.d(logTag, "onFirstFrameAvailable uid=" + mediaId + ", sessionType=" + sessionId);
    }

    @Override
    public void onMediaModelChanged(LPMediaModel mediaModel) {
        // Media-file sources are handed to the subclass only while the player is not playing.
        if (mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.Media && !playing) {
            handleMediaSourceAdded(mediaModel);
        }
        if (shouldPlayMedia(mediaModel)) {
            // With both tracks off, the model is published as is. Otherwise notifyMediaPublished
            // looks it up in mediaModels and emits nothing if it is absent there.
            if (!mediaModel.videoOn && !mediaModel.audioOn) {
                sdkContext.getMediaVM().getMediaSubject().onNext(toPublishedMedia(mediaModel));
            } else {
                notifyMediaPublished(mediaModel.getMediaId());
            }
        }
    }

    public void handlePublishCallback(int sessionId, String uid) {
        onPublishResult(uid, sessionId);
    }

    public void handleUnpublishCallback(int sessionId, String uid) {
        onUnpublishResult(uid, sessionId);
    }

    /**
     * 取消流发布回调
     *
     * @param uid       publisher uid
     * @param sessionId publisher session id
     */
    public void onUnpublishResult(String uid, int sessionId) {
        AliYunLogHelper.getInstance().addDebugLog(logTag, "onUnPublishResult......uid=" + uid + "_" + sessionId);
        String key = buildStreamId(uid, sessionId);
        streamModels.remove(key);
        BJYRtcEngine.BJYVideoCanvas videoCanvas = videoCanvases.remove(key);
        if (videoCanvas != null) {
            videoCanvas.dispose();
        }
    }

    /**
     * 取消订阅回调
     *
     * @param uid       publisher uid
     * @param sessionId publisher session id
     */
    public void onUnsubscribeResult(String uid, int sessionId) {
        AliYunLogHelper.getInstance().addDebugLog(logTag, "onUnsubscribeResult......uid=" + uid + "_" + sessionId);
        String streamId = buildStreamId(uid, sessionId);
        LPRTCStreamModel streamingModel = streamModels.get(streamId);
        if (streamingModel == null) {
            return;
        }
        if (streamingModel.status == LPRTCDownStreamStatus.UNSUBSCRIBING) {
            streamingModel.status = LPRTCDownStreamStatus.PUBLISHED;// 取消订阅成功回调，更改状态
        }
        // 移除渲染画布
        BJYRtcEngine.BJYVideoCanvas videoCanvas = this.videoCanvases.remove(streamId);
        if (videoCanvas != null) {
            videoCanvas.dispose();
        }
        runNextAction(streamId);
    }

    /**
     * 流发布回调
     *
     * @param uid       publisher uid
     * @param sessionId publisher session id
     */
    public void onPublishResult(String uid, int sessionId) {
        AliYunLogHelper.getInstance().addDebugLog(logTag, "onPublishResult......uid=" + uid + "_" + sessionId);
        // 发布回调，触发可恢复视频流复播功能
        if (canResumeVideo(buildStreamId(uid, sessionId))) {
            playVideo(buildStreamId(uid, sessionId), videoViews.get(buildStreamId(uid, sessionId)));
            AliYunLogHelper.getInstance().addDebugLog(logTag, "onPublishResult resumePlayVideo......uid=" + uid + "_" + sessionId);
            return;
        }
        if (canResumeAudio(buildStreamId(uid, sessionId))) {
            AliYunLogHelper.getInstance().addDebugLog(logTag, "onPublishResult resumePlayAudio......uid=" + uid + "_" + sessionId);
            playAudio(buildStreamId(uid, sessionId));
            return;
        }

        String streamId = buildStreamId(uid, sessionId);
        LPRTCStreamModel streamingModel = streamModels.get(streamId);
        // A publish may arrive before any play request, so a model is created here and stored
        // below with status PUBLISHED.
        if (streamingModel == null) {
            streamingModel = new LPRTCStreamModel();
        }
        // Reached only when both audio and video are already playing, because the resume checks
        // above caught the other SUBSCRIBED cases.
        if (streamingModel.status == LPRTCDownStreamStatus.SUBSCRIBED) {
            LPLogger.d(logTag, "onPublishResult already subscribed uid=" + uid + "_" + sessionId);
            return;
        }
        streamingModel.status = LPRTCDownStreamStatus.PUBLISHED;
        streamModels.put(streamId, streamingModel);
        // Runs a request that arrived before the publish, for example the PLAY_AUDIO stored by
        // onPlayAudioStart.
        runNextAction(buildStreamId(uid, sessionId));
    }

    @Override
    public boolean isAudioPlaying(String mediaId) {
        // Unknown media ids report false. The same holds for the three queries below.
        return streamModels.containsKey(mediaId) && streamModels.get(mediaId).isAudioPlaying;
    }

    @Override
    public boolean isVideoPlaying(String mediaId) {
        return streamModels.containsKey(mediaId) && streamModels.get(mediaId).isVideoPlaying;
    }

    @Override
    public boolean isRemoteVideoAvailable(String mediaId) {
        return streamModels.containsKey(mediaId) && streamModels.get(mediaId).publisherVideoAvailable;
    }

    @Override
    public boolean isRemoteAudioAvailable(String mediaId) {
        return streamModels.containsKey(mediaId) && streamModels.get(mediaId).publisherAudioAvailable;
    }

    /**
     * 视频流是否可以恢复：已订阅且视频未在播放
     */
    public final boolean canResumeVideo(String streamId) {
        LPRTCStreamModel streamingModel = streamModels.get(streamId);
        return streamingModel != null && !streamingModel.isVideoPlaying
                && (streamingModel.status == LPRTCDownStreamStatus.SUBSCRIBED);
    }

    /**
     * 音频流是否可以恢复：已订阅且音频未在播放
     */
    public final boolean canResumeAudio(String streamId) {
        LPRTCStreamModel streamingModel = streamModels.get(streamId);
        return streamingModel != null && !streamingModel.isAudioPlaying
                && (streamingModel.status == LPRTCDownStreamStatus.SUBSCRIBED);
    }

    @Override
    public void prepareStream(String mediaId, int mediaSource) {
        handleFirstFrame(mediaId, mediaSource);
    }

    public void dispatchVideoAvailable(String mediaId, int mediaSource, boolean available) {
        onRemoteVideoAvailable(mediaId, mediaSource, available);
    }

    /**
     * 播放器view绑定后播放视频
     */
    @Override
    public void onVideoViewBound(String mediaId, LPVideoView videoView) {
        playVideoOrExternal(mediaId, videoView);
    }

    @Override
    public void onPlayerStop(String mediaId) {
        LPLogger.d(logTag, "doPlayAVClose " + Log.getStackTraceString(new Exception("test")));
        closeVideo(mediaId);
    }

    /**
     * 发起订阅回调
     *
     * @param uid           publisher uid
     * @param sessionId     publisher session id
     * @param connectionUrl rtc signal server address
     */
    public void onSubscribeResult(String uid, int sessionId, String connectionUrl) {
        AliYunLogHelper.getInstance().addDebugLog(logTag, "onSubscribeResult......uid=" + uid + "_" + sessionId + " serverAddress:" + connectionUrl);
        String streamKey = buildStreamId(uid, sessionId);
        LPRTCStreamModel streamingModel = streamModels.get(streamKey);
        if (streamingModel == null) {
            return;
        }
        streamingModel.status = LPRTCDownStreamStatus.SUBSCRIBED;
        runNextAction(streamKey);
    }

    /**
     * remote video available callback
     *
     * @param uid       publisher uid
     * @param sessionId publisher session id
     * @param available whether video available
     */
    public void onRemoteVideoAvailable(String uid, int sessionId, boolean available) {
        String streamKey = buildStreamId(uid, sessionId);
        LPRTCStreamModel streamingModel = streamModels.get(streamKey);
        if (streamingModel == null) {
            AliYunLogHelper.getInstance().addDebugLog(logTag, "onRemoteVideoAvailable......uid=" + uid + "_" + sessionId + ", 没有对应的streamingModel return了");
            return;
        }
        streamingModel.publisherVideoAvailable = available;
        LPLogger.d(logTag, "onRemoteVideoAvailable......uid=" + uid + "_" + sessionId + ", available=" + available);
        if (available) {
            streamingModel = streamModels.get(streamKey);
            // Only a video request waiting at the head of the queue runs here. Other actions wait
            // for their own callbacks.
            if (streamingModel != null && streamingModel.actionQueue.peek() == LPRTCUserAction.PLAY_VIDEO) {
                runNextAction(streamKey);
            }
        } else {
            // Clearing the flag lets a later video request or republish render again.
            streamingModel.isVideoPlaying = false;
        }
    }

    /**
     * remote audio metadata available callback
     *
     * @param uid       publisher uid
     * @param sessionId publisher session id
     * @param available whether audio available
     */
    public void onRemoteAudioAvailable(String uid, int sessionId, boolean available) {
        AliYunLogHelper.getInstance().addDebugLog(logTag, "onRemoteAudioAvailable......uid=" + uid + "_" + sessionId + ", available=" + available);
        String streamKey = buildStreamId(uid, sessionId);
        LPRTCStreamModel streamingModel = streamModels.get(streamKey);
        if (streamingModel == null) {
            return;
        }
        streamingModel.publisherAudioAvailable = available;
        if (available) {
            streamingModel = streamModels.get(streamKey);
            // Mirrors the video case: only a waiting PLAY_AUDIO at the head of the queue runs.
            if (streamingModel != null && streamingModel.actionQueue.peek() == LPRTCUserAction.PLAY_AUDIO) {
                runNextAction(streamKey);
            }
        } else {
            streamingModel.isAudioPlaying = false;
        }
    }

    /**
     * 流连接状态回调，只处理 CONNECTED 和 FAILED
     *
     * @param uid          publisher uid
     * @param sessionId    publisher session id
     * @param connectState stream connect state
     */
    public void onStreamStateChanged(String uid, int sessionId, BJYRtcCommon.BJYStreamState connectState) {
        String streamKey = buildStreamId(uid, sessionId);
        boolean isLocal = false;
        if (connectState == BJYRtcCommon.BJYStreamState.CONNECTED) {
            isLocal = true;
        } else if (connectState == BJYRtcCommon.BJYStreamState.FAILED) {
            isLocal = false;
        } else {
            return;
        }
        notifyStreamConnectionChange(streamKey, isLocal);
    }

    /**
     * 播放下一个action
     */
    public void runNextAction(String streamId) {
        LPRTCStreamModel streamingModel = streamModels.get(streamId);
        if (streamingModel == null) {
            LPLogger.d(logTag, "handleNextAction no action mediaId=" + streamId);
            return;
        }
        // poll removes the action before it runs, so a request re-queued during the run is not
        // lost.
        LPRTCUserAction nextAction = streamingModel.actionQueue.poll();
        if (nextAction == null) {
            return;
        }
        switch (nextAction) {
            case PLAY_AUDIO: {
                playAudio(streamId);
                break;
            }
            case PLAY_VIDEO: {
                // Uses the view stored earlier for this id. A missing view makes
                // playVideoOrExternal return at its null check.
                playVideo(streamId, videoViews.get(streamId));
                break;
            }
            case PLAY_CLOSE: {
                playAVClose(streamId);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Emits only for ids present in mediaModels.
     */
    public void notifyMediaPublished(String mediaId) {
        LPLogger.d(logTag, "notifyMediaPublish " + mediaId);
        LPMediaModel mediaModel = mediaModels.get(mediaId);
        if (mediaModel == null) {
            return;
        }
        sdkContext.getMediaVM().getMediaSubject().onNext(toPublishedMedia(mediaModel));
    }

    /**
     * 创建音视频渲染画布
     *
     * @param mediaId LPMediaModel视频ID
     */
    public final void renderRemoteVideo(String mediaId) {
        // Without a bound view there is nothing to attach a canvas to, so the call does nothing.
        final LPVideoView videoView = videoViews.get(mediaId);
        if (videoView == null) {
            return;
        }
        AliYunLogHelper.getInstance().addDebugLog(logTag, "播放视频，成功......uid=" + mediaId);
        BJYRtcEngine.BJYVideoCanvas videoCanvas;
        // webRTCType 为 3 时每次新建画布
        if (sdkContext.getRoomInfo().webRTCType == 3) {
            videoCanvas =
                    rtcEngine.createVideoCanvas(toStreamId(mediaId), videoView.getPreferredViewType() == LPConstants.LPVideoViewType.SURFACE_VIEW);
            BJYRtcEngine.BJYVideoCanvas oldCanvas = videoCanvases.put(mediaId, videoCanvas);
            if (oldCanvas != null && oldCanvas != videoCanvas) {
                oldCanvas.dispose();
            }
        } else {
            if (videoCanvases.containsKey(mediaId)) {
                videoCanvas = videoCanvases.get(mediaId);
            } else {
                videoCanvas =
                        rtcEngine.createVideoCanvas(toStreamId(mediaId), videoView.getPreferredViewType() == LPConstants.LPVideoViewType.SURFACE_VIEW);
                videoCanvases.put(mediaId, videoCanvas);
            }
        }
        // Without a canvas view the stream cannot be shown, so the flags and success notice are
        // skipped.
        if (videoCanvas == null || videoCanvas.getCanvas() == null) {
            return;
        }
        AliYunLogHelper.getInstance().addDebugLog(logTag, "callEnginePlayVideo mediaId " + mediaId);
        videoView.setHolderView(videoCanvas.getCanvas());
        rtcEngine.play(toStreamId(mediaId), videoCanvas, getStreamTypeFromId(mediaId));
        // Assumes the model exists, which holds when the call comes from the SUBSCRIBED branch of
        // playVideoOrExternal.
        streamModels.get(mediaId).isVideoPlaying = true;
        // Stream types 0 and 1 follow the view's aspect setting. Any other type is always fitted
        // whole. For example, type 2 uses Fit even if the view asks for Fill.
        if (getStreamTypeFromId(mediaId) != 0 && getStreamTypeFromId(mediaId) != 1) {
            // 辅流统一使用fit
            videoCanvas.setRenderMode(BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFit);
        } else {
            videoCanvas.setRenderMode(videoView.getAspectRatio() == LPConstants.LPAspectRatio.Fit
                    ? BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFit : BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFill);
        }
        notifyPlayVideoSuccess(mediaId);
    }

    /**
     * 切换远端用户的大小流
     *
     * @param mediaId    LPMediaModel视频ID
     * @param streamType 视频流类型
     */
    @Override
    public void setRemoteVideoStreamType(final String mediaId, BJYRtcCommon.DualStreamType streamType) {
        if (rtcEngine == null) {
            return;
        }
        String streamId = toStreamId(mediaId);
        // The engine's result code is only logged; callers get nothing back.
        int result = rtcEngine.setRemoteVideoStreamType(streamId, getStreamTypeFromId(mediaId), streamType);
        LPLogger.e(logTag, "setRemoteVideoStreamType mediaId=" + mediaId + ", streamType" +
                (streamType == BJYRtcCommon.DualStreamType.VIDEO_STREAM_HIGH ? "大流" : "小流") + ", result=" + result);
    }

    /**
     * mute或unmute 1路远端音频信号
     *
     * @param mediaId LPMediaModel视频ID
     * @param mute    true:mute; false:unmute
     */
    @Override
    public void muteRemoteAudio(String mediaId, boolean mute) {
        LPRTCStreamModel streamingModel = streamModels.get(mediaId);
        if (streamingModel == null) {
            return;
        }
        // The engine is called only for a subscribed stream. Otherwise only muteAudio is stored,
        // and later subscribes read it: onPlayAudioStart closes a muted stream and
        // playVideoOrExternal subscribes audio as !muteAudio.
        if (streamingModel.status == LPRTCDownStreamStatus.SUBSCRIBED) {
            rtcEngine.muteRemoteAudio(toStreamId(mediaId), mute, getStreamTypeFromId(mediaId));
            streamingModel.isAudioPlaying = !mute;
        }
        streamingModel.muteAudio = mute;
        LPLogger.d(logTag, "muteAudio user_id:" + mediaId + "--mute:" + mute);
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        if (rtcEngine != null) {
            rtcEngine.muteAllRemoteAudio(mute);
            // Unlike the per-stream call, this marks every known model, whatever its status, and
            // streams first seen later are not covered.
            for (LPRTCStreamModel streamingModel : streamModels.values()) {
                streamingModel.isAudioPlaying = !mute;
                streamingModel.muteAudio = mute;
            }
        }
    }

    /**
     * mute或unmute 1路远端视频信号
     *
     * @param mediaId LPMediaModel视频ID
     * @param mute    true:mute; false:unmute
     */
    @Override
    public void muteRemoteVideo(String mediaId, boolean mute) {
        LPRTCStreamModel streamingModel = streamModels.get(mediaId);
        if (streamingModel == null) {
            return;
        }
        // Same rule as muteRemoteAudio: the engine call and playing flag only when SUBSCRIBED, the
        // stored mute flag always.
        if (streamingModel.status == LPRTCDownStreamStatus.SUBSCRIBED) {
            rtcEngine.muteRemoteVideo(toStreamId(mediaId), mute, getStreamTypeFromId(mediaId));
            streamingModel.isVideoPlaying = !mute;
        }
        streamingModel.muteVideo = mute;
        LPLogger.d(logTag, "muteVideo user_id:" + mediaId + "--mute:" + mute);
    }

    @Override
    public void muteAllRemoteVideo(boolean mute) {
        if (rtcEngine != null) {
            rtcEngine.muteAllRemoteVideo(mute);
            // Every known model gets the new flags regardless of status.
            for (LPRTCStreamModel streamingModel : streamModels.values()) {
                streamingModel.isVideoPlaying = !mute;
                streamingModel.muteVideo = mute;
            }
        }
    }

    /**
     * 关闭远端音视频
     *
     * @param mediaId LPMediaModel视频ID
     */
    public final void closeVideo(String mediaId) {
        if (rtcEngine == null) {
            return;
        }
        LPMediaModel mediaModel = mediaModels.get(mediaId);
        // Mirrors playVideoOrExternal: when an external camera replaced this user's video, that
        // external stream is closed too.
        if (mediaModel!=null&&mediaModel.user!=null&&sdkContext.getSpeakQueueVM().hasAsCameraUser()
                && mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.MainCamera
                && (sdkContext.getSpeakQueueVM().getAsCameraModel().getUser().canReplaceOtherUser(mediaModel.user))) {//外接设备

            playAVClose(sdkContext.getSpeakQueueVM().getAsCameraModel().getMediaId());//关闭外接设备流
        }

        LPRTCStreamModel streamingModel = streamModels.get(mediaId);
        if (streamingModel == null) {
            return;
        }
        AliYunLogHelper.getInstance().addDebugLog(logTag, "关闭视频..." + "uid=" + mediaId + " stat:" + streamingModel.status.name());
        // Pending play requests are dropped so that none runs after the close.
        streamingModel.actionQueue.clear();
        switch (streamingModel.status) {
            case SUBSCRIBING_AUDIO:
            case SUBSCRIBING: {
                // An engine call is in flight, so the close waits in the queue until
                // onSubscribeResult runs it.
                offerUserAction(streamingModel.actionQueue, LPRTCUserAction.PLAY_CLOSE);
                break;
            }
            case SUBSCRIBED: {
                // Mute flags reset so the next subscription starts unmuted. The status stays
                // UNSUBSCRIBING until onUnsubscribeResult moves it back to PUBLISHED.
                rtcEngine.unsubscribe(toStreamId(mediaId), getStreamTypeFromId(mediaId));
                streamingModel.isVideoPlaying = false;
                streamingModel.isAudioPlaying = false;
                streamingModel.muteVideo = false;
                streamingModel.muteAudio = false;
                streamingModel.status = LPRTCDownStreamStatus.UNSUBSCRIBING;
                break;
            }
            case PUBLISHED: {
                // Nothing is subscribed, so only the flags change. UNPUBLISHED and UNSUBSCRIBING
                // need nothing beyond the cleared queue.
                streamingModel.isVideoPlaying = false;
                streamingModel.isAudioPlaying = false;
                break;
            }
            default:
                break;
        }
    }

    /**
     * 离开 channel
     */
    @Override
    public void leaveRoom() {
        // Every cached canvas is disposed and both maps are emptied, so queued actions and stream
        // states are lost. Later callbacks for old streams return early.
        for (BJYRtcEngine.BJYVideoCanvas videoCanvas : videoCanvases.values()) {
            videoCanvas.dispose();
        }
        videoCanvases.clear();
        streamModels.clear();
        AliYunLogHelper.getInstance().addDebugLog(logTag, "leaveRoom");
    }

    @Override
    public void release() {
        // The engine is cleared last so that leaveRoom runs while it is still set; afterwards most
        // entry points return early.
        super.release();
        leaveRoom();
        rtcEngine = null;
    }

    @Override
    public void setWebrtcEngine(BJYRtcEngine webrtcEngine) {
        this.rtcEngine = webrtcEngine;
        // A null engine leaves no streams to track, so all state is dropped as in leaveRoom.
        if (webrtcEngine == null) {
            leaveRoom();
        }
    }

    /**
     * Reduces an id to the engine's stream id. Everything from the first underscore on is cut. For
     * types 1, 3 and 5 the last character becomes "1". For example, with type 3, "abc0_x" becomes
     * "abc1"; with type 0, "abcd_x" becomes "abcd".
     */
    public String toStreamId(String streamId) {
        int sessionId = getStreamTypeFromId(streamId);
        if (streamId.contains("_")) {// 去掉下划线后的标记
            streamId = streamId.substring(0, streamId.indexOf("_"));
        }
        // 类型 1、3、5 的流把末位替换为 1
        if (sessionId == 1 || sessionId == 3 || sessionId == 5) {
            streamId = streamId.substring(0, streamId.length() - 1).concat("1");
        }
        return streamId;
    }
}

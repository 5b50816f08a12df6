/*
 * Extends the base RTC player so a user's auxiliary stream can stand in for their main stream:
 * getOverrideMediaId maps a type-0 media id to an existing type-2 or type-4 stream, and a type-1
 * id to type 3 or 5. Playback, stop and video-state queries resolve that override before calling
 * the base implementation. Publish, unpublish and video-available callbacks first let the base
 * class update, then swap the override in or restore the base stream. It relies on the
 * streamModels, mediaModels and videoViews maps shared with the base class, and most listener
 * notices reduce ids through toStreamId.
 */
package com.baijiayun.livecore.wrapper.impl;

import android.text.TextUtils;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.wrapper.listener.LPPlayerListener;
import com.baijiayun.livecore.wrapper.model.LPRTCStreamModel;

/**
 * 支持替换流的rtcplayer
 */
public class LPRTCPlayerReplaceImpl extends LPRTCPlayerBase {
    public LPRTCPlayerReplaceImpl(BJYRtcEngine rtcEngine, LPSDKContext context) {
        super(rtcEngine, context);
    }

    @Override
    public void handlePublishCallback(int result, String streamId) {
        // The base class handles the callback first; the switch then treats the result code as the
        // stream type of the newly published stream.
        super.handlePublishCallback(result, streamId);
        LPRTCStreamModel streamModel;
        LPVideoView videoView;
        switch (result) {
            case 4: {
                String key = buildStreamId(streamId, result);
                // With no stream model for the new type-4 id, nothing is rebound.
                streamModel = streamModels.get(key);
                if (streamModel == null) {
                    return;
                }
                LPLogger.d("LPRTCPlayerBase", "播放媒体文件,替换流：" + streamId + ", view=" + videoViews.get(streamId));
                // The view stored under the type-4 id is used only when that media has video on;
                // otherwise, or when no such view exists, the view under the plain stream id is
                // used. Both cases bind under the plain stream id.
                videoView = videoViews.get(buildStreamId(streamId, result));
                if (videoView != null) {
                    LPMediaModel mediaModel = mediaModels.get(buildStreamId(streamId, result));
                    if (mediaModel != null && mediaModel.isVideoOn()) {
                        onVideoViewBound(streamId, videoView);
                    } else {
                        onVideoViewBound(streamId, videoViews.get(streamId));
                    }
                } else {
                    onVideoViewBound(streamId, videoViews.get(streamId));
                }
                break;
            }
            case 3:
            case 5: {
                // isBaseVideoPlaying checks the type-1 stream alone, skipping the override lookup
                // that this class adds to isVideoPlaying. If it shows video, the new stream is
                // bound into the view under the plain stream id; otherwise the publish is only
                // announced.
                boolean mainStreamVideoOn = isBaseVideoPlaying(buildStreamId(streamId, 1));
                if (mainStreamVideoOn) {
                    onVideoViewBound(buildStreamId(streamId, result), videoViews.get(streamId));
                } else {
                    notifyMediaPublished(buildStreamId(streamId, result));
                }
                break;
            }
            case 2: {
                // A type-2 stream is bound at once into the view stored under the plain stream id.
                onVideoViewBound(buildStreamId(streamId, result), videoViews.get(streamId));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void handleUnpublishCallback(int result, String streamId) {
        // After the base class handles the unpublish, the stream that the removed one stood in for
        // is restarted.
        super.handleUnpublishCallback(result, streamId);
        String mediaId = buildStreamId(streamId, result);
        LPMediaModel mediaModel;
        String baseMediaId;
        switch (result) {
            case 1:
            case 2:
            case 4:
                LPLogger.d("LPRTCPlayerBase", "onUnPublishResult mediaId=" + mediaId);
                // Results 1, 2 and 4 restore the type-0 stream. It is stopped, which also stops an
                // override still listed in streamModels, then its video is rebound if videoOn,
                // else its audio restarts if audioOn; with neither it stays stopped. The view is
                // looked up under the unpublished id, not the base id.
                baseMediaId = buildStreamId(streamId, 0);
                mediaModel = mediaModels.get(baseMediaId);
                if (mediaModel != null) {
                    onPlayerStop(baseMediaId);
                    if (mediaModel.videoOn) {
                        LPLogger.d("LPRTCPlayerBase", "onUnPublishResult 恢复主摄视频=" + baseMediaId);
                        onVideoViewBound(baseMediaId, videoViews.get(mediaId));
                    } else if (mediaModel.audioOn) {
                        LPLogger.d("LPRTCPlayerBase", "onUnPublishResult 恢复主摄音频=" + baseMediaId);
                        onPlayAudioStart(baseMediaId);
                    }
                }
                break;
            case 3:
            case 5:
                // Results 3 and 5 restore the type-1 stream the same way.
                baseMediaId = buildStreamId(streamId, 1);
                mediaModel = mediaModels.get(baseMediaId);
                if (mediaModel != null) {
                    onPlayerStop(baseMediaId);
                    if (mediaModel.videoOn) {
                        onVideoViewBound(baseMediaId, videoViews.get(mediaId));
                    } else if (mediaModel.audioOn) {
                        onPlayAudioStart(baseMediaId);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void prepareStream(String streamId, int playType) {
        // Types 2 and 4 are reported ready to play right after base preparation, using the raw
        // stream id.
        super.prepareStream(streamId, playType);
        switch (playType) {
            case 2:
            case 4:
                notifyReadyToPlay(streamId);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMediaSourceAdded(LPMediaModel mediaModel) {
        // Stops both the new source and the user's type-0 stream. It then rebinds type 0 into its
        // own view when the new source has audio or video, or else when the stored type-0 model
        // does. Rebinding goes through onVideoViewBound, so an override may play instead.
        String baseMediaId = buildStreamId(mediaModel.getUser().getUserId(), 0);
        onPlayerStop(mediaModel.getMediaId());
        onPlayerStop(baseMediaId);
        if (mediaModel.isAudioOn() || mediaModel.isVideoOn()) {
            onVideoViewBound(baseMediaId, videoViews.get(baseMediaId));
        } else {
            LPMediaModel baseMediaModel = mediaModels.get(baseMediaId);
            if (baseMediaModel != null) {
                if (baseMediaModel.isAudioOn() || baseMediaModel.isVideoOn()) {
                    onVideoViewBound(baseMediaId, videoViews.get(baseMediaId));
                }
            }
        }
    }

    @Override
    public boolean shouldPlayMedia(LPMediaModel model) {
        // Camera sources are always played, and extended screen share or media plays only while
        // the user has no type-1 stream model. Main screen share or Media is withheld only when a
        // type-0 model exists, the inherited playing flag is false and that model has video on.
        // For example, type-0 video on with playing false gives false. Any other source type gives
        // false.
        if (model.getMediaSourceType() == LPConstants.MediaSourceType.ExtCamera || model.getMediaSourceType() == LPConstants.MediaSourceType.MainCamera) {
            return true;
        } else if ((model.getMediaSourceType() == LPConstants.MediaSourceType.ExtScreenShare || model.getMediaSourceType() == LPConstants.MediaSourceType.ExtMedia) && !streamModels.containsKey(buildStreamId(model.getUser().getUserId(), 1))) {
            return true;
        } else if (model.getMediaSourceType() == LPConstants.MediaSourceType.MainScreenShare || model.getMediaSourceType() == LPConstants.MediaSourceType.Media) {
            String baseMediaId = buildStreamId(model.getUser().getUserId(), 0);
            LPMediaModel mediaModel = mediaModels.get(baseMediaId);
            if (mediaModel != null && !playing) {
                return !mediaModel.videoOn;
            }
            return true;
        }
        return false;
    }

    @Override
    public LPMediaModel toPublishedMedia(LPMediaModel chmUserMediaModel) {
        // Screen shares take their audio flag from the user's type-0 or type-1 media when present.
        // This writes into the passed model as well as into the copy.
        String userId = chmUserMediaModel.getUser().getUserId();
        switch (chmUserMediaModel.getMediaSourceType()) {
            case MainScreenShare:
                LPMediaModel mainMedia = mediaModels.get(buildStreamId(userId, 0));
                if (mainMedia != null) {
                    chmUserMediaModel.audioOn = mainMedia.audioOn;
                }
                break;
            case ExtScreenShare:
                LPMediaModel extMedia = mediaModels.get(buildStreamId(userId, 1));
                if (extMedia != null) {
                    chmUserMediaModel.audioOn = extMedia.audioOn;
                }
                break;
            default:
                break;
        }

        String overrideMediaId = getOverrideMediaId(chmUserMediaModel.getMediaId());
        if (!TextUtils.isEmpty(overrideMediaId)) {
            LPMediaModel overrideMedia = mediaModels.get(overrideMediaId);
            if (overrideMedia != null) {
                // videoOn can only be raised here: it becomes true if either the media or its
                // override has video on, and it is never cleared.
                if (chmUserMediaModel.videoOn || overrideMedia.videoOn) {
                    chmUserMediaModel.videoOn = true;
                }
            }
        }

        // Only the fields assigned below carry over to the returned model.
        LPMediaModel rtcUserMediaModel = new LPMediaModel();
        rtcUserMediaModel.user = chmUserMediaModel.user;
        rtcUserMediaModel.classId = chmUserMediaModel.classId;
        rtcUserMediaModel.userId = chmUserMediaModel.userId;
        rtcUserMediaModel.messageType = chmUserMediaModel.messageType;
        rtcUserMediaModel.isScreenSharing = chmUserMediaModel.isScreenSharing;
        rtcUserMediaModel.keepAlive = chmUserMediaModel.keepAlive;
        rtcUserMediaModel.link_type = chmUserMediaModel.link_type;
        rtcUserMediaModel.publishServer = chmUserMediaModel.publishServer;
        rtcUserMediaModel.publishIndex = chmUserMediaModel.publishIndex;
        rtcUserMediaModel.audioOn = chmUserMediaModel.audioOn;
        rtcUserMediaModel.videoOn = chmUserMediaModel.videoOn;
        rtcUserMediaModel.mediaId = chmUserMediaModel.mediaId;
        return rtcUserMediaModel;
    }

    @Override
    public void notifyReadyToPlay(String mediaId) {
        for (LPPlayerListener lpPlayerListener : playerListeners) {
            lpPlayerListener.onReadyToPlay(mediaId);
        }
    }

    @Override
    public boolean isVideoPlaying(String streamId) {

        // The literal "-1" id always counts as playing. Any other id counts when the base class
        // reports it or its override playing; for example, an idle type-0 id whose type-2 override
        // plays gives true.
        if (TextUtils.equals("-1", streamId)) {
            return true;
        }

        if (super.isVideoPlaying(streamId)) {
            return true;
        }

        String overrideMediaId = getOverrideMediaId(streamId);
        if (TextUtils.isEmpty(overrideMediaId)) {
            return false;
        }

        return super.isVideoPlaying(overrideMediaId);
    }

    public final String getOverrideMediaId(String mediaId) {
        // Type 0 checks type 2 before 4, and type 1 checks 3 before 5, so type 2 wins if both
        // exist. Presence is judged by streamModels only, and any other type or the "-1" id gives
        // null.
        if (TextUtils.equals("-1", mediaId)) {
            return null;
        }
        String streamId = toStreamId(mediaId);
        String key;
        switch (getStreamTypeFromId(mediaId)) {
            case 0:
                key = buildStreamId(streamId, 2);
                if (streamModels.containsKey(key)) {
                    return key;
                }
                key = buildStreamId(streamId, 4);
                if (streamModels.containsKey(key)) {
                    return key;
                }
                break;
            case 1:
                key = buildStreamId(streamId, 3);
                if (streamModels.containsKey(key)) {
                    return key;
                }
                key = buildStreamId(streamId, 5);
                if (streamModels.containsKey(key)) {
                    return key;
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Reports the base class state for exactly this id, with no override lookup.
     */
    public final boolean isBaseVideoPlaying(String mediaId) {
        return super.isVideoPlaying(mediaId);
    }

    @Override
    public void dispatchVideoAvailable(String streamId, int videoType, boolean on) {
        super.dispatchVideoAvailable(streamId, videoType, on);
        // Only a video-on event triggers a swap; turning video off is left to the base call above.
        if (on) {
            String mediaId = buildStreamId(streamId, videoType);
            switch (videoType) {
                case 3:
                case 5:
                    mediaId = buildStreamId(streamId, 1);
                    if (isBaseVideoPlaying(mediaId)) {
                        // The type-1 view is read before the stop so that the override is bound
                        // into that same view. Audio of the type-1 stream is then restarted under
                        // the override's picture.
                        LPVideoView videoView = videoViews.get(mediaId);
                        onPlayerStop(mediaId);
                        onVideoViewBound(buildStreamId(streamId, videoType), videoView);
                        onPlayAudioStart(mediaId);
                    }
                    break;
                case 2:
                    // A type-2 stream is bound into the view under the plain stream id.
                    onVideoViewBound(mediaId, videoViews.get(streamId));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void notifyPlayAudioSuccess(String mediaId) {
        // Listeners receive the id reduced by toStreamId, not the full media id.
        mediaId = toStreamId(mediaId);
        for (LPPlayerListener lpPlayerListener : playerListeners) {
            lpPlayerListener.onPlayAudioSuccess(mediaId);
        }
    }

    @Override
    public void notifyPlayClose(String mediaId) {
        mediaId = toStreamId(mediaId);
        for (LPPlayerListener lpPlayerListener : playerListeners) {
            lpPlayerListener.onPlayClose(mediaId);
        }
    }

    @Override
    public void onVideoViewBound(String mediaId, LPVideoView videoView) {
        // With no override, the base class plays the id as given. With an override that has no
        // media model, the original id is played as a fallback.
        String overrideMediaId = getOverrideMediaId(mediaId);
        if (TextUtils.isEmpty(overrideMediaId)) {
            super.onVideoViewBound(mediaId, videoView);
        } else {
            AliYunLogHelper.getInstance().addDebugLog("LPRTCPlayerBase", "播放视频,替换流,mediaId=" + mediaId + "--overrideMediaId=" + overrideMediaId + "--" + mediaModels.containsKey(overrideMediaId));
            LPMediaModel mediaModel = mediaModels.get(overrideMediaId);
            if (mediaModel == null) {
                AliYunLogHelper.getInstance().addDebugLog("LPRTCPlayerBase", "chmUserMediaModel无数据,拉错流,mediaId=" + mediaId);
                super.onVideoViewBound(mediaId, videoView);
            } else {
                // If the override has video, the original's audio starts and the override's video
                // fills the view. If it has only audio, the override's audio plays with the
                // original's video. With neither, nothing is started.
                if (mediaModel.videoOn) {
                    super.onPlayAudioStart(mediaId);
                    super.onVideoViewBound(overrideMediaId, videoView);
                } else {
                    if (mediaModel.audioOn) {
                        super.onPlayAudioStart(overrideMediaId);
                        super.onVideoViewBound(mediaId, videoView);
                    }
                }
            }
        }
    }

    @Override
    public void onPlayerStop(String mediaId) {
        // When an override exists, it is stopped before the original id so that neither keeps
        // playing; the log line above also records a null override id.
        String overrideMediaId = getOverrideMediaId(mediaId);
        AliYunLogHelper.getInstance().addDebugLog("LPRTCPlayerBase", "关闭视频,替换流,mediaId=" + mediaId + "--overrideMediaId=" + overrideMediaId);
        if (TextUtils.isEmpty(overrideMediaId)) {
            super.onPlayerStop(mediaId);
        } else {
            super.onPlayerStop(overrideMediaId);
            super.onPlayerStop(mediaId);
        }

    }

    @Override
    public void notifyPlayVideoSuccess(String mediaId) {
        mediaId = toStreamId(mediaId);
        for (LPPlayerListener lpPlayerListener : playerListeners) {
            lpPlayerListener.onPlayVideoSuccess(mediaId);
        }
    }

    @Override
    public void notifyStreamConnectionChange(String streamId, boolean isConnect) {
        // Connection changes are likewise reported with the id reduced by toStreamId.
        streamId = toStreamId(streamId);
        for (LPPlayerListener lpPlayerListener : playerListeners) {
            lpPlayerListener.onStreamConnectionChange(streamId, isConnect);
        }
    }

}

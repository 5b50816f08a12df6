/*
 * Gives teacher media, and an assistant's Media or MainCamera media, its own path through the RTC
 * player. For those ids most events skip the stream-replacement handling of LPRTCPlayerReplaceImpl
 * and go to inherited handlers such as onPublishResult, handleFirstFrame, playVideoOrExternal and
 * closeVideo, while other ids defer to super. isTeacherStream reads the mediaModels map shared
 * with the parent classes, so an id whose model is not yet stored there is handled as a
 * non-teacher stream.
 */
package com.baijiayun.livecore.wrapper.impl;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.LPMediaIdUtils;
import com.baijiayun.livecore.wrapper.listener.LPPlayerListener;
import com.baijiayun.livecore.wrapper.model.LPRTCStreamModel;

class LPRTCPlayerMultiImpl extends LPRTCPlayerReplaceImpl {

    public LPRTCPlayerMultiImpl(BJYRtcEngine rtcEngine, LPSDKContext context) {
        super(rtcEngine, context);
    }

    @Override
    public void handlePublishCallback(int result, String streamId) {
        // The publish result code doubles as the stream type when the media id is built, so the
        // teacher check depends on the result value.
        String mediaId = buildStreamId(streamId, result);
        if (!isTeacherStream(mediaId)) {
            super.handlePublishCallback(result, streamId);
            return;
        }
        // Read before onPublishResult runs, so the null test below reflects whether a stream model
        // existed ahead of that call.
        LPRTCStreamModel streamModel = streamModels.get(mediaId);
        onPublishResult(streamId, result);
        AliYunLogHelper.getInstance().addDebugLog("LPRTCPlayerBase", "onPublishResult streamModel=" + (streamModel == null) + ", mediaId=" + mediaId);
        // Media-published is announced only for a result of 0, 4 or 5 with no stream model: result
        // 4 without a model notifies, but result 2 without one does not.
        if ((streamModel == null) && (result == 0 || result == 4 || result == 5)) {
            notifyMediaPublished(mediaId);
        }
    }

    @Override
    public void handleUnpublishCallback(int result, String streamId) {
        String mediaId = buildStreamId(streamId, result);
        if (isTeacherStream(mediaId)) {
            onUnpublishResult(streamId, result);
        } else {
            super.handleUnpublishCallback(result, streamId);
        }
    }

    @Override
    public void prepareStream(String streamId, int playType) {
        String mediaId = buildStreamId(streamId, playType);
        // Teacher streams go straight to first-frame handling, so the parent's ready-to-play
        // notice for types 2 and 4 is not sent for them.
        if (isTeacherStream(mediaId)) {
            handleFirstFrame(streamId, playType);
        } else {
            super.prepareStream(streamId, playType);
        }
    }

    @Override
    public void handleMediaSourceAdded(LPMediaModel chmUserMediaModel) {
        // Teacher and assistant sources return before the parent stops and rebinds the user's
        // type-0 stream. Assistants are excluded here for every source type, unlike
        // isTeacherStream.
        if (chmUserMediaModel.getUser().getType() == LPConstants.LPUserType.Teacher || chmUserMediaModel.getUser().getType() == LPConstants.LPUserType.Assistant) return;
        super.handleMediaSourceAdded(chmUserMediaModel);
    }

    @Override
    public boolean shouldPlayMedia(LPMediaModel model) {
        if (isTeacherStream(model.getMediaId())) {
            return true;
        }
        return super.shouldPlayMedia(model);
    }

    @Override
    public LPMediaModel toPublishedMedia(LPMediaModel chmUserMediaModel) {
        // Teacher media is returned as the same instance, without the audio and video flag merging
        // or copying the parent applies.
        if (isTeacherStream(chmUserMediaModel.getMediaId())) {
            return chmUserMediaModel;
        }
        return super.toPublishedMedia(chmUserMediaModel);
    }

    @Override
    public void notifyReadyToPlay(String mediaId) {
        for (LPPlayerListener lpPlayerListener : playerListeners) {
            lpPlayerListener.onReadyToPlay(mediaId);
        }
    }

    @Override
    public boolean isVideoPlaying(String mediaId) {
        if (isTeacherStream(mediaId)) {
            // The containsKey check gives false for a teacher id with no stream model, and no
            // override id is consulted.
            return streamModels.containsKey(mediaId) && streamModels.get(mediaId).isVideoPlaying;
        }
        return super.isVideoPlaying(mediaId);
    }

    /**
     * Keeps the text before the first underscore, so "abc_1_x" becomes "abc". An id with no
     * underscore comes back unchanged.
     */
    public final String stripMediaIdSuffix(String mediaId) {
        if (mediaId.contains("_")) {
            mediaId = mediaId.substring(0, mediaId.indexOf("_"));
        }
        return mediaId;
    }

    /**
     * Tries the exact id, then the id cut at its first underscore, and an unknown id gives false.
     * Teacher media counts for any source type; assistant media counts only when the source type
     * parsed from the full id is Media or MainCamera.
     */
    public final boolean isTeacherStream(String mediaId) {
        LPMediaModel mediaModel = mediaModels.get(mediaId);
        if (mediaModel == null) mediaModel = mediaModels.get(stripMediaIdSuffix(mediaId));
        if (mediaModel == null) return false;
        if (mediaModel.getUser().getType() == LPConstants.LPUserType.Teacher) {
            return true;
        }
        if (mediaModel.getUser().getType() == LPConstants.LPUserType.Assistant &&
                (LPMediaIdUtils.getMediaSourceType(mediaId) == LPConstants.MediaSourceType.Media ||
                        LPMediaIdUtils.getMediaSourceType(mediaId) == LPConstants.MediaSourceType.MainCamera)) {
            return true;
        }
        return false;
    }

    /**
     * Unlike the parent, the id is not reduced through toStreamId, so listeners get the full media
     * id. The close, video-success and connection-change notices below do the same.
     */
    @Override
    public void notifyPlayAudioSuccess(String mediaId) {
        for (LPPlayerListener lpPlayerListener : playerListeners) {
            lpPlayerListener.onPlayAudioSuccess(mediaId);
        }
    }

    @Override
    public void notifyPlayClose(String mediaId) {
        for (LPPlayerListener lpPlayerListener : playerListeners) {
            lpPlayerListener.onPlayClose(mediaId);
        }
    }

    @Override
    public void notifyPlayVideoSuccess(String mediaId) {
        for (LPPlayerListener lpPlayerListener : playerListeners) {
            lpPlayerListener.onPlayVideoSuccess(mediaId);
        }
    }

    @Override
    public void dispatchVideoAvailable(String streamId, int playType, boolean available) {
        String mediaId = buildStreamId(streamId, playType);
        if (isTeacherStream(mediaId)) {
            onRemoteVideoAvailable(streamId, playType, available);
        } else {
            super.dispatchVideoAvailable(streamId, playType, available);
        }
    }

    @Override
    public void onVideoViewBound(String mediaId, LPVideoView videoView) {
        // Teacher ids skip the parent's override-stream resolution and play through
        // playVideoOrExternal with the id as given.
        if (isTeacherStream(mediaId)) {
            playVideoOrExternal(mediaId, videoView);
        } else {
            super.onVideoViewBound(mediaId, videoView);
        }
    }

    @Override
    public void onPlayerStop(String mediaId) {
        if (isTeacherStream(mediaId)) {
            closeVideo(mediaId);
        } else {
            super.onPlayerStop(mediaId);
        }
    }

    @Override
    public void notifyStreamConnectionChange(String streamId, boolean isConnect) {
        for (LPPlayerListener lpPlayerListener : playerListeners) {
            lpPlayerListener.onStreamConnectionChange(streamId, isConnect);
        }
    }
}

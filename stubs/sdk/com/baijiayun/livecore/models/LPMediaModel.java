/* Stand-in for the maker's live-class SDK: a published stream (media_publish and its kin). */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.baijiayun.livecore.utils.LPMediaIdUtils;

import java.util.Collections;
import java.util.List;

public class LPMediaModel extends LPResRoomModel implements IMediaModel {
    public LPUserModel user;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("media_id")
    public String mediaId;
    @SerializedName("class_id")
    public String classId;
    @SerializedName("video_on")
    public boolean videoOn;
    @SerializedName("audio_on")
    public boolean audioOn;
    @SerializedName("keep_alive")
    public boolean keepAlive;
    @SerializedName("is_screen_sharing")
    public boolean isScreenSharing;
    @SerializedName("skip_release")
    public int skipRelease;
    @SerializedName("has_low_stream")
    public int hasLowStream;
    public int width;
    public int height;
    @SerializedName("video_resolution")
    public LPMediaResolutionModel videoResolution;
    @SerializedName("publish_index")
    public int publishIndex;
    @SerializedName("publish_server")
    public LPIpAddress publishServer;
    public LPConstants.LPLinkType link_type = LPConstants.LPLinkType.TCP;

    public void setVideoResolution(LPMediaResolutionModel resolution) {
        this.videoResolution = resolution;
    }

    @Override
    public IUserModel getUser() {
        return user;
    }

    @Override
    public String getMediaId() {
        if (mediaId != null && !mediaId.isEmpty()) return mediaId;
        return user != null ? user.userId : userId;
    }

    @Override
    public String getRealMediaId() {
        return LPMediaIdUtils.transferBackMediaId(getMediaId());
    }

    @Override
    public LPConstants.MediaSourceType getMediaSourceType() {
        return LPMediaIdUtils.getMediaSourceType(getMediaId());
    }

    @Override
    public boolean isVideoOn() {
        return videoOn;
    }

    @Override
    public boolean isAudioOn() {
        return audioOn;
    }

    @Override
    public void setVideoOn(boolean on) {
        videoOn = on;
    }

    @Override
    public void setAudioOn(boolean on) {
        audioOn = on;
    }

    @Override
    public boolean hasExtraStreams() {
        return false;
    }

    @Override
    public List<? extends IMediaModel> getExtraStreams() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return "LPMediaModel{mediaId=" + getMediaId() + ", video=" + videoOn + ", audio=" + audioOn + ", keepAlive=" + keepAlive + "}";
    }
}

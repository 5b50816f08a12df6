/* Stand-in for the maker's live-class SDK: a user on stage with the state of their streams (and their further streams in ext_media). */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.utils.LPMediaIdUtils;

import java.util.ArrayList;
import java.util.List;

public class LPResRoomActiveUserModel extends LPUserModel implements IMediaModel {
    @SerializedName("media_id")
    public String mediaId;
    @SerializedName("video_on")
    public boolean videoOn;
    @SerializedName("audio_on")
    public boolean audioOn;
    @SerializedName("keep_alive")
    public boolean keepAlive;
    @SerializedName("is_mixed_stream")
    public boolean isMixedStream;
    @SerializedName("is_warming_up_video")
    public boolean isWarmingUpVideo;
    @SerializedName("ext_media")
    public List<LPResRoomActiveUserModel> extMedia = new ArrayList<>();

    /** Takes over the given user's identity. */
    public void setUser(LPUserModel user) {
        userId = user.userId;
        number = user.number;
        name = user.name;
        avatar = user.avatar;
        type = user.type;
        endType = user.endType;
        groupId = user.groupId;
        replaceUserNumber = user.replaceUserNumber;
        userNumberReplaceMe = user.userNumberReplaceMe;
    }

    public LPMediaModel getMediaModel() {
        LPMediaModel m = new LPMediaModel();
        m.user = LPUserModel.newLPUserModel(this);
        m.userId = userId;
        m.mediaId = getMediaId();
        m.videoOn = videoOn;
        m.audioOn = audioOn;
        m.keepAlive = keepAlive;
        return m;
    }

    @Override
    public String getMediaId() {
        return mediaId == null || mediaId.isEmpty() ? userId : mediaId;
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
        return extMedia != null && !extMedia.isEmpty();
    }

    @Override
    public List<LPResRoomActiveUserModel> getExtraStreams() {
        return extMedia == null ? new ArrayList<>() : extMedia;
    }
}

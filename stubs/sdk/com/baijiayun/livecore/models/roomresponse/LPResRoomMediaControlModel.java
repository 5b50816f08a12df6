/* Stand-in for the maker's live-class SDK: turn a user's camera or microphone on or off. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomMediaControlModel extends LPResRoomModel implements IMediaControlModel {
    public LPUserModel user;
    public boolean audio_on;
    public boolean video_on;
    public int speak_state;
    @SerializedName("send_to")
    public String sendTo;
    @SerializedName("apply_agreed")
    public boolean applyAgreed = true;
    @Override
    public LPUserModel getUser() {
        return user;
    }
    public boolean isAudioOn() {
        return audio_on;
    }
    public boolean isVideoOn() {
        return video_on;
    }
    @Override
    public boolean isApplyAgreed() {
        return applyAgreed;
    }
    public LPConstants.MediaSourceType getMediaSourceType() {
        return LPConstants.MediaSourceType.MainCamera;
    }
}

/* Stand-in for the maker's live-class SDK: a stream a user publishes. */
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

import java.util.List;

public interface IMediaModel {
    IUserModel getUser();

    String getMediaId();

    /** The id without the local form's suffix, as the server knows it. */
    String getRealMediaId();

    LPConstants.MediaSourceType getMediaSourceType();

    boolean isVideoOn();

    boolean isAudioOn();

    void setVideoOn(boolean on);

    void setAudioOn(boolean on);

    boolean hasExtraStreams();

    List<? extends IMediaModel> getExtraStreams();
}

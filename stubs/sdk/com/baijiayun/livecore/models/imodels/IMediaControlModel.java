/* Stand-in for the maker's live-class SDK: a request to turn a user's camera or microphone on or off. */
package com.baijiayun.livecore.models.imodels;

public interface IMediaControlModel {
    IUserModel getUser();

    boolean isApplyAgreed();
}

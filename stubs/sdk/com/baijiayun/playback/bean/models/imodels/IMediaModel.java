/*
 * Stand-in for the maker's playback SDK: a user's audio/video state in a playback room.
 */
package com.baijiayun.playback.bean.models.imodels;

public interface IMediaModel {
    IUserModel getUser();

    boolean isVideoOn();
}

/*
 * Stand-in for the maker's playback SDK: a media signal of a playback room (whose camera is on).
 */
package com.baijiayun.playback.bean.models;

import com.baijiayun.playback.bean.models.imodels.IMediaModel;
import com.baijiayun.playback.bean.models.imodels.IUserModel;

public class LPMediaModel implements IMediaModel {
    public IUserModel user;
    public boolean videoOn;

    @Override
    public IUserModel getUser() {
        return user;
    }

    @Override
    public boolean isVideoOn() {
        return videoOn;
    }
}

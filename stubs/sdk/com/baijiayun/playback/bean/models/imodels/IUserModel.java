/*
 * Stand-in for the maker's playback SDK: a user of a playback room.
 */
package com.baijiayun.playback.bean.models.imodels;

import com.baijiayun.playback.context.PBConstants;

public interface IUserModel {
    String getUserId();

    PBConstants.LPUserType getType();
}

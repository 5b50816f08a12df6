/*
 * Serializable user identity in a room: ids and numbers, display name, role type, group, client
 * end type, avatar, and a check against another user.
 */
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

import java.io.Serializable;

public interface IUserModel extends Serializable {

    String getUserId();

    String getUserNumberReplaceMe();

    String getNumber();

    String getReplaceNumber();

    String getName();

    LPConstants.LPUserType getType();

    int getGroup();

    LPConstants.LPEndType getEndType();

    // 用户头像
    String getAvatar();

    boolean canReplaceOtherUser(IUserModel userModel);
}

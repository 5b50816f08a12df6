/* Stand-in for the maker's live-class SDK: a user forbidden to chat. */
package com.baijiayun.livecore.models.imodels;

public interface IForbidChatModel {
    long getDuration();

    IUserModel getForbidUser();
}

/* Stand-in for the maker's live-class SDK: a user entering the room. */
package com.baijiayun.livecore.models.imodels;

public interface IUserInModel {
    IUserModel getUser();
}

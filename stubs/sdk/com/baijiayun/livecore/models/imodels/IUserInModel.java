/* Stand-in for the maker's live-class SDK: IUserInModel. */
package com.baijiayun.livecore.models.imodels;

public class IUserInModel {}

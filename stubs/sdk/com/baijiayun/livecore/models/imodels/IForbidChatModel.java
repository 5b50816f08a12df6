/* Stand-in for the maker's live-class SDK: IForbidChatModel. */
package com.baijiayun.livecore.models.imodels;

public class IForbidChatModel {}

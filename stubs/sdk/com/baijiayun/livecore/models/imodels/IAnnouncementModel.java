/* Stand-in for the maker's live-class SDK: IAnnouncementModel. */
package com.baijiayun.livecore.models.imodels;

public class IAnnouncementModel {}

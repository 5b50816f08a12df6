/* Stand-in for the maker's live-class SDK: the room notice. */
package com.baijiayun.livecore.models.imodels;

public interface IAnnouncementModel {
    String getContent();

    String getLink();
}

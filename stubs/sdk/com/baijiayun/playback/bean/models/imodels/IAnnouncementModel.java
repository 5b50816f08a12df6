/*
 * Stand-in for the maker's playback SDK: a room's notice.
 */
package com.baijiayun.playback.bean.models.imodels;

public interface IAnnouncementModel {
    String getContent();
}

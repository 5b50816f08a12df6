/*
 * Stand-in for the maker's playback SDK: the signal that clears the room's cached media state.
 */
package com.baijiayun.playback.bean.models.roomresponse;

public class LPMockClearCacheModel {
}

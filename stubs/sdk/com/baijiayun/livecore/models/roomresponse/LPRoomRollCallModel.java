/* Stand-in for the maker's live-class SDK: a roll call; duration in seconds. */
package com.baijiayun.livecore.models.roomresponse;

public class LPRoomRollCallModel extends LPResRoomModel {
    public int duration;
}

/* Stand-in for the maker's live-class SDK: an award given to a group. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPGroupAwardModel extends LPResRoomModel {
    public int group;
    public int count;
}

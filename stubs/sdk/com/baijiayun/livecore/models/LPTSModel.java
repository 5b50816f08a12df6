/* Stand-in for the maker's live-class SDK: a client timestamp broadcast. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPTSModel extends LPResRoomModel {
    public long ts;
}

/* Stand-in for the maker's live-class SDK: LPTurntableModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPTurntableModel extends LPResRoomModel {
}

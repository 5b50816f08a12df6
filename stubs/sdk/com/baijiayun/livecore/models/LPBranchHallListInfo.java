/* Stand-in for the maker's live-class SDK: LPBranchHallListInfo. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPBranchHallListInfo extends LPResRoomModel {
}

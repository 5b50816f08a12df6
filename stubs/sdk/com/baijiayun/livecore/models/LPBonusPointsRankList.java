/* Stand-in for the maker's live-class SDK: LPBonusPointsRankList. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPBonusPointsRankList extends LPResRoomModel {
}

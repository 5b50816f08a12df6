/* Stand-in for the maker's live-class SDK: LPAnswerRankModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPAnswerRankModel extends LPResRoomModel {
}

/* Stand-in for the maker's live-class SDK: LPAnswerRacerStartModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPAnswerRacerStartModel extends LPResRoomModel {
}

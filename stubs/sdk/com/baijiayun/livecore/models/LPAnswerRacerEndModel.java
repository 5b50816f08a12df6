/* Stand-in for the maker's live-class SDK: LPAnswerRacerEndModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPAnswerRacerEndModel extends LPResRoomModel {
}

/* Stand-in for the maker's live-class SDK: LPAnswerRecordModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPAnswerRecordModel extends LPResRoomModel {
}

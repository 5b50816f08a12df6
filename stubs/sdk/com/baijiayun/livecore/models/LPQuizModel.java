/* Stand-in for the maker's live-class SDK: LPQuizModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPQuizModel extends LPResRoomModel {
}

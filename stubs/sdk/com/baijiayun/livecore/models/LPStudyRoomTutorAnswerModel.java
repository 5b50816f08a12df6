/* Stand-in for the maker's live-class SDK: LPStudyRoomTutorAnswerModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPStudyRoomTutorAnswerModel extends LPResRoomModel {
}

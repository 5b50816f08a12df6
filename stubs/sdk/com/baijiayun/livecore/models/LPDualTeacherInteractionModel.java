/* Stand-in for the maker's live-class SDK: LPDualTeacherInteractionModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPDualTeacherInteractionModel extends LPResRoomModel {
}

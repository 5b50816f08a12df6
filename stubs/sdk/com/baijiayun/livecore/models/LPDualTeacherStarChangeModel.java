/* Stand-in for the maker's live-class SDK: LPDualTeacherStarChangeModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPDualTeacherStarChangeModel extends LPResRoomModel {
}

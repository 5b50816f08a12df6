/* Stand-in for the maker's live-class SDK: LPStudyRoomTutorModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPStudyRoomTutorModel extends LPResRoomModel {
}

/* Stand-in for the maker's live-class SDK: LPStudyRoomNote. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPStudyRoomNote extends LPResRoomModel {
}

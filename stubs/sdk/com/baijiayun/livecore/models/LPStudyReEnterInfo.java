/* Stand-in for the maker's live-class SDK: LPStudyReEnterInfo. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPStudyReEnterInfo extends LPResRoomModel {
}

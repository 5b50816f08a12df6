/* Stand-in for the maker's live-class SDK: LPStudyUserStatus. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPStudyUserStatus extends LPResRoomModel {
}

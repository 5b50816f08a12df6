/* Stand-in for the maker's live-class SDK: LPVoteUserModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPVoteUserModel extends LPResRoomModel {
}

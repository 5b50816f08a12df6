/* Stand-in for the maker's live-class SDK: LPDivideGroupModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPDivideGroupModel extends LPResRoomModel {
}

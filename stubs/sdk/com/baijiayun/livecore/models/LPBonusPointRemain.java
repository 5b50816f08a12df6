/* Stand-in for the maker's live-class SDK: LPBonusPointRemain. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPBonusPointRemain extends LPResRoomModel {
}

/* Stand-in for the maker's live-class SDK: LPLiveProductModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPLiveProductModel extends LPResRoomModel {
}

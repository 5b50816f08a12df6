/* Stand-in for the maker's live-class SDK: LPRandomSelectValueModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPRandomSelectValueModel extends LPResRoomModel {
}

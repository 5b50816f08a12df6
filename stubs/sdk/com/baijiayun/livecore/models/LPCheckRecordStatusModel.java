/* Stand-in for the maker's live-class SDK: LPCheckRecordStatusModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPCheckRecordStatusModel extends LPResRoomModel {
}

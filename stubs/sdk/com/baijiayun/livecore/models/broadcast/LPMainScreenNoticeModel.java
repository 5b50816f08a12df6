/* Stand-in for the maker's live-class SDK: LPMainScreenNoticeModel. */
package com.baijiayun.livecore.models.broadcast;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPMainScreenNoticeModel extends LPResRoomModel {
}

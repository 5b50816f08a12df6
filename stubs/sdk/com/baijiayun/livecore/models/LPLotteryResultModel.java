/* Stand-in for the maker's live-class SDK: LPLotteryResultModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPLotteryResultModel extends LPResRoomModel {
}

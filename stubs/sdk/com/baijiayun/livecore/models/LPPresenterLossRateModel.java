/* Stand-in for the maker's live-class SDK: LPPresenterLossRateModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPPresenterLossRateModel extends LPResRoomModel {
}

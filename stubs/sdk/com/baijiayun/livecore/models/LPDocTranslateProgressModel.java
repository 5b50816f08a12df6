/* Stand-in for the maker's live-class SDK: LPDocTranslateProgressModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPDocTranslateProgressModel extends LPResRoomModel {
}

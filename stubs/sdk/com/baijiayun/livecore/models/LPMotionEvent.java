/* Stand-in for the maker's live-class SDK: LPMotionEvent. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPMotionEvent extends LPResRoomModel {
}

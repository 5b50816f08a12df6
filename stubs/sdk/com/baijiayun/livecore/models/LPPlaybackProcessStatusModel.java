/* Stand-in for the maker's live-class SDK: LPPlaybackProcessStatusModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPPlaybackProcessStatusModel extends LPResRoomModel {
}

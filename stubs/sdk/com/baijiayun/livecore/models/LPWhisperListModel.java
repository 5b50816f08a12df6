/* Stand-in for the maker's live-class SDK: LPWhisperListModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPWhisperListModel extends LPResRoomModel {
}

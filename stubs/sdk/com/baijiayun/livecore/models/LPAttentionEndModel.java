/* Stand-in for the maker's live-class SDK: LPAttentionEndModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPAttentionEndModel extends LPResRoomModel {
}

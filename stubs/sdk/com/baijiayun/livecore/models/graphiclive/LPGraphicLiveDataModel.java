/* Stand-in for the maker's live-class SDK: LPGraphicLiveDataModel. */
package com.baijiayun.livecore.models.graphiclive;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPGraphicLiveDataModel extends LPResRoomModel {
}

/* Stand-in for the maker's live-class SDK: LPResRoomClassSwitchModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomClassSwitchModel {}

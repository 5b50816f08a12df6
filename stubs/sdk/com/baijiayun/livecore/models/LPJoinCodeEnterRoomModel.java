/* Stand-in for the maker's live-class SDK: LPJoinCodeEnterRoomModel. */
package com.baijiayun.livecore.models;

public class LPJoinCodeEnterRoomModel {}

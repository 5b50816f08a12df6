/* Stand-in for the maker's live-class SDK: LPSignEnterRoomModel. */
package com.baijiayun.livecore.models;

public class LPSignEnterRoomModel {}

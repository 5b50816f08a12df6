/* Stand-in for the maker's live-class SDK: LPResBdsRepaintModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResBdsRepaintModel {}

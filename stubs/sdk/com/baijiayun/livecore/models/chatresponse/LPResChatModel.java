/* Stand-in for the maker's live-class SDK: LPResChatModel. */
package com.baijiayun.livecore.models.chatresponse;

public class LPResChatModel {}

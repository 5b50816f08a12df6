/* Stand-in for the maker's live-class SDK: LPResSellProductModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResSellProductModel {}

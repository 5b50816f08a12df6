/* Stand-in for the maker's live-class SDK: LPAVMediaModel. */
package com.baijiayun.livecore.wrapper.model;

public class LPAVMediaModel {}

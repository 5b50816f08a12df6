/* Stand-in for the maker's live-class SDK: LPVideoSizeModel. */
package com.baijiayun.livecore.models;

public class LPVideoSizeModel {}

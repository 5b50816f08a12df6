/* Stand-in for the maker's live-class SDK: LPVideoScreenshot. */
package com.baijiayun.livecore.models;

public class LPVideoScreenshot {}

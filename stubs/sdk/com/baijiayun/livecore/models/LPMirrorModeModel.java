/* Stand-in for the maker's live-class SDK: LPMirrorModeModel. */
package com.baijiayun.livecore.models;

public class LPMirrorModeModel {}

/* Stand-in for the maker's live-class SDK: LPMirrorModeListModel. */
package com.baijiayun.livecore.models;

public class LPMirrorModeListModel {}

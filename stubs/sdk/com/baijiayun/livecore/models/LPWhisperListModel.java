/* Stand-in for the maker's live-class SDK: LPWhisperListModel. */
package com.baijiayun.livecore.models;

public class LPWhisperListModel {}

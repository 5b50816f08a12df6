/* Stand-in for the maker's live-class SDK: LPDocTranslateProgressModel. */
package com.baijiayun.livecore.models;

public class LPDocTranslateProgressModel {}

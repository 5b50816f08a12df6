/* Stand-in for the maker's live-class SDK: LPQuizUrlModel. */
package com.baijiayun.livecore.models;

public class LPQuizUrlModel {}

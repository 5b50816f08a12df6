/* Stand-in for the maker's live-class SDK: LPStudyReEnterInfo. */
package com.baijiayun.livecore.models;

public class LPStudyReEnterInfo {}

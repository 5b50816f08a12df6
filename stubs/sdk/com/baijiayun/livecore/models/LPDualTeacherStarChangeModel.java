/* Stand-in for the maker's live-class SDK: LPDualTeacherStarChangeModel. */
package com.baijiayun.livecore.models;

public class LPDualTeacherStarChangeModel {}

/* Stand-in for the maker's live-class SDK: LPDualTeacherInteractionModel. */
package com.baijiayun.livecore.models;

public class LPDualTeacherInteractionModel {}

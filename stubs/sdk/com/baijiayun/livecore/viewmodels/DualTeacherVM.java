/* Stand-in for the maker's live-class SDK: DualTeacherVM. */
package com.baijiayun.livecore.viewmodels;

public class DualTeacherVM {}

/* Stand-in for the maker's live-class SDK: StudyRoomVM. */
package com.baijiayun.livecore.viewmodels;

public class StudyRoomVM {}

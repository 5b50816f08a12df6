/* Stand-in for the maker's live-class SDK: LPStudyRoomViewModel. */
package com.baijiayun.livecore.viewmodels.impl;

public class LPStudyRoomViewModel {}

/* Stand-in for the maker's live-class SDK: LPStudyUserStatus. */
package com.baijiayun.livecore.models;

public class LPStudyUserStatus {}

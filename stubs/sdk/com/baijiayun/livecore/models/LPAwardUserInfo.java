/* Stand-in for the maker's live-class SDK: LPAwardUserInfo. */
package com.baijiayun.livecore.models;

public class LPAwardUserInfo {}

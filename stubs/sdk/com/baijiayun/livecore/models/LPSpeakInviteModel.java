/* Stand-in for the maker's live-class SDK: LPSpeakInviteModel. */
package com.baijiayun.livecore.models;

public class LPSpeakInviteModel {}

/* Stand-in for the maker's live-class SDK: LPSpeakInviteConfirmModel. */
package com.baijiayun.livecore.models;

public class LPSpeakInviteConfirmModel {}

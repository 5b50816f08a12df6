/* Stand-in for the maker's live-class SDK: LPMessageRevoke. */
package com.baijiayun.livecore.models;

public class LPMessageRevoke {}

/* Stand-in for the maker's live-class SDK: LPBonusPointRemain. */
package com.baijiayun.livecore.models;

public class LPBonusPointRemain {}

/* Stand-in for the maker's live-class SDK: LPBJUrl. */
package com.baijiayun.livecore.utils;

public class LPBJUrl {}

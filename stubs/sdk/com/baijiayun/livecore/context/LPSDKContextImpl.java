/* Stand-in for the maker's live-class SDK: LPSDKContextImpl. */
package com.baijiayun.livecore.context;

public class LPSDKContextImpl {}

/* Stand-in for the maker's live-class SDK: LPMotionEvent. */
package com.baijiayun.livecore.models;

public class LPMotionEvent {}

/* Stand-in for the maker's live-class SDK: LPVideoView. */
package com.baijiayun.livecore.wrapper.impl;

public class LPVideoView {}

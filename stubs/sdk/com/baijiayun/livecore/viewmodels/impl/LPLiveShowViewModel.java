/* Stand-in for the maker's live-class SDK: LPLiveShowViewModel. */
package com.baijiayun.livecore.viewmodels.impl;

public class LPLiveShowViewModel {}

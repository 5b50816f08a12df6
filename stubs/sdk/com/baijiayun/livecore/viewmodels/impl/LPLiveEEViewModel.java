/* Stand-in for the maker's live-class SDK: LPLiveEEViewModel. */
package com.baijiayun.livecore.viewmodels.impl;

public class LPLiveEEViewModel {}

/* Stand-in for the maker's live-class SDK: LPMediaVM. */
package com.baijiayun.livecore.viewmodels;

public interface LPMediaVM {}

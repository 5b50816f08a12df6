/* Stand-in for the maker's live-class SDK: LiveShowVM. */
package com.baijiayun.livecore.viewmodels;

public class LiveShowVM {}

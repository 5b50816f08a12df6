/* Stand-in for the maker's live-class SDK: LiveEEVM. */
package com.baijiayun.livecore.viewmodels;

public class LiveEEVM {}

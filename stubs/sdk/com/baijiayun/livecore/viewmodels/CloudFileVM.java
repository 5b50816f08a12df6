/* Stand-in for the maker's live-class SDK: CloudFileVM. */
package com.baijiayun.livecore.viewmodels;

public class CloudFileVM {}

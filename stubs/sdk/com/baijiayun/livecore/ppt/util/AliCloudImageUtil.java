/* Stand-in for the maker's live-class SDK: AliCloudImageUtil. */
package com.baijiayun.livecore.ppt.util;

public class AliCloudImageUtil {}

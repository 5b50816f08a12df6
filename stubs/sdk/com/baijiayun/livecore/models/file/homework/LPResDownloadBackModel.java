/* Stand-in for the maker's live-class SDK: LPResDownloadBackModel. */
package com.baijiayun.livecore.models.file.homework;

public class LPResDownloadBackModel {}

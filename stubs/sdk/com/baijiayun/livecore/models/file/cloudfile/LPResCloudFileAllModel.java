/* Stand-in for the maker's live-class SDK: LPResCloudFileAllModel. */
package com.baijiayun.livecore.models.file.cloudfile;

public class LPResCloudFileAllModel {}

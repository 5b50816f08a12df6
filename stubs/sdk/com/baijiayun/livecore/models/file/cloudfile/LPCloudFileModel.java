/* Stand-in for the maker's live-class SDK: LPCloudFileModel. */
package com.baijiayun.livecore.models.file.cloudfile;

public class LPCloudFileModel {}

/* Stand-in for the maker's live-class SDK: LPResRoomCloudRecordStartProcessingModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomCloudRecordStartProcessingModel {}

/* Stand-in for the maker's live-class SDK: LPStudyReportModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPStudyReportModel extends LPResRoomModel {
}

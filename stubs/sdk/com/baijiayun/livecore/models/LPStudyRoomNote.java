/* Stand-in for the maker's live-class SDK: LPStudyRoomNote, the study room's notice (title and text). */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPStudyRoomNote extends LPResRoomModel {
    public String title;
    public String content;
}

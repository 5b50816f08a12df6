/* Stand-in for the maker's live-class SDK: a request for a page of homework. */
package com.baijiayun.livecore.models.file.homework;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPReqHomeworkAllModel extends LPResRoomModel {
    public String keyword;
    public LPHomeworkAllCursorModel cursor;
    public int count;
}

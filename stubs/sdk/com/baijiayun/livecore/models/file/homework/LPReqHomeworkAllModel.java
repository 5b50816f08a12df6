/* Stand-in for the maker's live-class SDK: a request for a page of homework. */
package com.baijiayun.livecore.models.file.homework;

import com.baijiayun.livecore.models.LPUploadHomeworkUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPReqHomeworkAllModel extends LPResRoomModel {
    public LPUploadHomeworkUserModel user;
    public LPHomeworkAllCursorModel cursor;
    public int count;
    public String keyword;
    public LPReqHomeworkAllModel(LPUploadHomeworkUserModel user, LPHomeworkAllCursorModel cursor, int count, String keyword) {
        this.user = user;
        this.cursor = cursor;
        this.count = count;
        this.keyword = keyword;
    }
}

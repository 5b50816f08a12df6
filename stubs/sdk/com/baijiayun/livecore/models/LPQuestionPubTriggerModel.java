/* Stand-in for the maker's live-class SDK: publish or reply to a question. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPQuestionPubTriggerModel extends LPResRoomModel {
    public String id;
    public int status;
    public String content;
}

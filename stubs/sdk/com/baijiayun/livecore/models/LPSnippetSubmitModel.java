/* Stand-in for the maker's live-class SDK: a student's small-blackboard submission. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPSnippetSubmitModel extends LPResRoomModel {
    public String id;
    public LPUserModel from;
}

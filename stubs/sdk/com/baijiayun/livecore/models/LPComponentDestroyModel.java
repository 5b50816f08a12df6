/* Stand-in for the maker's live-class SDK: a teacher closing a class component (quiz, answer sheet…). */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPComponentDestroyModel extends LPResRoomModel {
    public ValueBean value;
    public static class ValueBean {
        public String component;
    }
}

/* Stand-in for the maker's live-class SDK: the award counts of the groups. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import java.util.ArrayList;
import java.util.List;

public class LPGroupInfoAwardModel extends LPResRoomModel {
    public List<GroupsBean> groups = new ArrayList<>();
    public static class GroupsBean {
        public int group;
        public int count;
    }
}

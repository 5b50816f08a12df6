/* Stand-in for the maker's live-class SDK: the members of the groups. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPResRoomGroupMemberModel extends LPResRoomModel {
    public List<GroupItem> groups = new ArrayList<>();
    public static class GroupItem {
        public int id;
        public List<GroupMember> members = new ArrayList<>();
    }
    public static class GroupMember {
        @SerializedName("user_num")
        public String userNum;
    }
}

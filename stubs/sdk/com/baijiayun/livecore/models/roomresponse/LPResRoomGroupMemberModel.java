/* Stand-in for the maker's live-class SDK: LPResRoomGroupMemberModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomGroupMemberModel {
    public static class GroupItem {
    }

    public static class GroupMember {
    }
}

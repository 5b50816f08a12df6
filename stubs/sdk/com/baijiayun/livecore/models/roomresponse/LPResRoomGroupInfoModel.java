/* Stand-in for the maker's live-class SDK: the groups of the room. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomGroupInfoModel extends LPResRoomModel {
    public GroupItem[] groups;
    public GroupItem newGroupItem(int id) {
        GroupItem item = new GroupItem();
        item.id = id;
        return item;
    }
    public static class GroupItem {
        public int id;
        public String name;
        public String color;
        public int count;
    }
}

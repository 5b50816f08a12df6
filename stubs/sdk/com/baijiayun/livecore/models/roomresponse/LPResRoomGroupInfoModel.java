/* Stand-in for the maker's live-class SDK: LPResRoomGroupInfoModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomGroupInfoModel {
    public static class GroupItem {
    }
}

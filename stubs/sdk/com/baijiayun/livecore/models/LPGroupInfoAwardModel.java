/* Stand-in for the maker's live-class SDK: LPGroupInfoAwardModel. */
package com.baijiayun.livecore.models;

public class LPGroupInfoAwardModel {
    public static class GroupsBean {
    }
}

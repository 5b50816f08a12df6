/* Stand-in for the maker's live-class SDK: one entry of a question thread. */
package com.baijiayun.livecore.models;

public class LPQuestionPullListItem {
    public String content;
    public LPUserModel from;
    public long time;
}

/*
 * Stand-in for the maker's playback SDK: a page of the comments under a video.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LPCommentDataModel {
    public int total;
    public List<LPCommentItemModel> comments = new ArrayList<>();

    public static class LPCommentItemModel {
        public String id;
        public String name;
        public String avatar;
        public String comment;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("is_like")
        public boolean isLike;
        @SerializedName("is_top")
        public boolean isTop;
        @SerializedName("current_user_comment")
        public boolean currentUserComment;
    }
}

/* Stand-in for the maker's live-class SDK: a document of the room. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPDocumentModel extends LPResRoomModel {
    public String id;
    public String fid;
    @SerializedName("homework_id")
    public String homeworkId;
    public String name;
    public String fext;
    @SerializedName("bind_source")
    public int bindSource;
    @SerializedName("page_count")
    public int pageCount;
    public long size;
    public int width;
    public int height;
    public String url;
    @SerializedName("url_prefix")
    public String urlPrefix;
    @SerializedName("ppt_html_url")
    public String pptHtmlUrl;
    @SerializedName("is_doc")
    public boolean isDoc;
    @SerializedName("ppt_animation")
    public boolean pptAnimation;
    @SerializedName("is_homework")
    public boolean isHomework;
    @SerializedName("remark_info")
    public String remarkInfo;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_number")
    public String userNumber;
    @SerializedName("user_type")
    public LPConstants.LPUserType userType;
    @SerializedName("extra_model")
    public LPDocExtraModel extraModel;
    @SerializedName("page_info_model")
    public LPDocPageInfoModel pageInfoModel;
    public LPDocumentModel() {
    }
    public LPDocumentModel(String fid, String homeworkId, String fext, String name, int width, int height, String urlPrefix, String pptHtmlUrl,
                           int pageCount, boolean isDoc, boolean pptAnimation, String remarkInfo, boolean isHomework, long size) {
        this.id = fid;
        this.fid = fid;
        this.homeworkId = homeworkId;
        this.fext = fext;
        this.name = name;
        this.width = width;
        this.height = height;
        this.urlPrefix = urlPrefix;
        this.pptHtmlUrl = pptHtmlUrl;
        this.pageCount = pageCount;
        this.isDoc = isDoc;
        this.pptAnimation = pptAnimation;
        this.remarkInfo = remarkInfo;
        this.isHomework = isHomework;
        this.size = size;
    }
    public LPDocumentModel(long fid, String homeworkId, String fext, String name, int width, int height, String urlPrefix, String pptHtmlUrl,
                           int pageCount, boolean isDoc, boolean pptAnimation, String remarkInfo, boolean isHomework, long size) {
        this(String.valueOf(fid), homeworkId, fext, name, width, height, urlPrefix, pptHtmlUrl, pageCount, isDoc, pptAnimation, remarkInfo, isHomework, size);
    }
    public void addUserInfo(String userName, String userNumber, LPConstants.LPUserType userType) {
        this.userName = userName;
        this.userNumber = userNumber;
        this.userType = userType;
    }
    public String getDocId() {
        return id;
    }
    public static class LPDocPageInfoModel {
        public int totalPages;
        public String url;
        @SerializedName("url_prefix")
        public String urlPrefix;
        public int width;
        public int height;
        @SerializedName("is_doc")
        public boolean isDoc;
    }
}

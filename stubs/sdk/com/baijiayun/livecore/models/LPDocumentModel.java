/* Stand-in for the maker's live-class SDK: a document of the room. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPDocumentModel extends LPResRoomModel {
    public String id;
    public String number;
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

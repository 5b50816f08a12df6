/* Stand-in for the maker's live-class SDK: the page images of an uploaded document. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPDocumentImageModel {
    public int width;
    public int height;
    @SerializedName("url_prefix")
    public String urlPrefix;
    @SerializedName("ppt_html_url")
    public String pptHtmlUrl;
    @SerializedName("total_pages")
    public int totalPages;
    @SerializedName("is_doc")
    public boolean isDoc;
    @SerializedName("remark_info")
    public String remarkInfo;
    public String url;
}

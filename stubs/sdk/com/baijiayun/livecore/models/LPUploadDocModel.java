/* Stand-in for the maker's live-class SDK: the reply to a document upload. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPUploadDocModel {
    @SerializedName("file_id")
    public long fileId;
    public String fext;
    public String name;
    public long size;
    public String url;
}

/* Stand-in for the maker's live-class SDK: one kind of award a teacher can give (key, name, icon). */
package com.baijiayun.livecore.models.launch;

import com.google.gson.annotations.SerializedName;

public class LPAwardConfig {
    public String key;
    public String name;
    @SerializedName("pic_url")
    public String picUrl;
    @SerializedName("is_enable")
    public boolean isEnable;
}

/* Stand-in for the maker's live-class SDK: which users may turn PPT pages, use a second camera, share the screen. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LPResRoomAuthModel extends LPResRoomModel {
    public boolean value;
    public String key;
    @SerializedName("ppt_auth")
    public List<String> pptAuth = new ArrayList<>();
    @SerializedName("assist_camera")
    public List<String> assistCamera = new ArrayList<>();
    @SerializedName("screen_share")
    public List<String> screenShare = new ArrayList<>();
}

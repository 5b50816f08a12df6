/* Stand-in for the maker's live-class SDK: mirror mode of a user's video, or of everyone's. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;

public class LPMirrorModeModel extends LPResRoomModel {
    @SerializedName("is_to_all")
    public boolean isToAll;
    @SerializedName("user_number")
    public String userNumber;
    @SerializedName("horizon_mirror_mode")
    public int horizonMirrorMode;
    @SerializedName("vertical_mirror_mode")
    public int verticalMirrorMode;
    public String to;
}

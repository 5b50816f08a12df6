/* Stand-in for the maker's live-class SDK: whether the board repaint succeeded. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPResBdsRepaintModel extends LPResRoomModel {
    @SerializedName("is_success")
    public boolean isSuccess;
}

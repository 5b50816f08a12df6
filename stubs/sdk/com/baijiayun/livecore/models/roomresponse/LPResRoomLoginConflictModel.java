/* Stand-in for the maker's live-class SDK: this user logged in on another device. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.ILoginConflictModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomLoginConflictModel extends LPResRoomModel implements ILoginConflictModel {
    @SerializedName("end_type")
    public LPConstants.LPEndType endType;
    @Override
    public LPConstants.LPEndType getConflictEndType() {
        return endType;
    }
}

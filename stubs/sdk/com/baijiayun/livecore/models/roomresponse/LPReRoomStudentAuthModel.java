/* Stand-in for the maker's live-class SDK: which students may draw. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;
import java.util.HashSet;
import java.util.Set;

public class LPReRoomStudentAuthModel extends LPResRoomModel {
    @SerializedName("students_paint_auth")
    public java.util.Set<String> studentsPaintAuth = new java.util.HashSet<>();
}

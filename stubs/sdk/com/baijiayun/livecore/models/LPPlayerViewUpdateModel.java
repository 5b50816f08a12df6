/* Stand-in for the maker's live-class SDK: the video windows' layout changed. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.JsonObject;

public class LPPlayerViewUpdateModel extends LPResRoomModel {
    public String from;
    public String action;
    public JsonObject value;
}

/* Stand-in for the maker's live-class SDK: the web page shown in the room. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPWebPageInfoModel extends LPResRoomModel {
    public String url;
    public boolean open;
}

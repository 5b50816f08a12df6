/* Stand-in for the maker's live-class SDK: an authorisation switch. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomAuthModel extends LPResRoomModel {
    public boolean value;
    public String key;
}

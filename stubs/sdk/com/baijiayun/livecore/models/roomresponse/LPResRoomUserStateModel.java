/* Stand-in for the maker's live-class SDK: LPResRoomUserStateModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomUserStateModel {
    public static class LPResUserStateDetailForbidModel {
    }

    public static class LPResUserStateDetailModel {
    }
}

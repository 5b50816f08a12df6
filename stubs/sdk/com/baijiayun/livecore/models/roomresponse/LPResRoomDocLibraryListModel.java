/* Stand-in for the maker's live-class SDK: LPResRoomDocLibraryListModel. */
package com.baijiayun.livecore.models.roomresponse;

public class LPResRoomDocLibraryListModel {
    public static class LPAttachDocModel {
    }
}

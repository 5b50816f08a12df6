/* Stand-in for the maker's live-class SDK: a document added. */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.models.LPDocumentModel;

public class LPResRoomDocAddModel extends LPResRoomModel {
    public LPDocumentModel doc;
}

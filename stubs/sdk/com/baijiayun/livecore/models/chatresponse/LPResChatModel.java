/* Stand-in for the maker's live-class SDK: base of the chat server's signals. */
package com.baijiayun.livecore.models.chatresponse;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;

public class LPResChatModel extends LPResRoomModel {

}

/* Stand-in for the maker's live-class SDK: a debug command for one user. */
package com.baijiayun.livecore.models.responsedebug;

import com.baijiayun.livecore.models.LPJsonModel;

public class LPResRoomDebugModel extends LPJsonModel {
    public String from;
    public String to;
}

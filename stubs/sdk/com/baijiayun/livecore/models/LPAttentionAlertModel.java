/* Stand-in for the maker's live-class SDK: an attention alert for some students. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import java.util.List;

public class LPAttentionAlertModel extends LPResRoomModel {
    public String content;
    public List<String> to;
}

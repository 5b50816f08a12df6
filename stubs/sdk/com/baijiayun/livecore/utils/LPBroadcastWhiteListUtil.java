/* Stand-in for the maker's live-class SDK: the broadcast keys every room lets through besides the partner's own. This stand-in has none of
 * its own, so only the partner config's customer_broadcast keys pass. */
package com.baijiayun.livecore.utils;

import com.baijiayun.livecore.models.LPKVModel;

import java.util.ArrayList;
import java.util.List;

public class LPBroadcastWhiteListUtil {
    public static List<LPKVModel> getList() {
        return new ArrayList<>();
    }
}

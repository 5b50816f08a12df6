/* Stand-in for the maker's live-class SDK: the red-packet ranking. */
package com.baijiayun.livecore.models;

import java.util.ArrayList;
import java.util.List;

public class RedPacketTopList {
    public List<RedPacketTopItem> list = new ArrayList<>();
    public static class RedPacketTopItem {
        public String name;
        public String number;
        public int amount;
    }
}

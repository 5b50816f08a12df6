/* Stand-in for the maker's live-class SDK: today's rewards of the room. */
package com.baijiayun.livecore.models.livereward;

public class LPRewardCountResponse {
    public int count;
    public double money;
}

/* Stand-in for the maker's live-class SDK: LPInteractionAwardModel. */
package com.baijiayun.livecore.models;

public class LPInteractionAwardModel {
    public static class AwardValue {
    }
}

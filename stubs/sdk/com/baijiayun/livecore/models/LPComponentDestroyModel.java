/* Stand-in for the maker's live-class SDK: LPComponentDestroyModel. */
package com.baijiayun.livecore.models;

public class LPComponentDestroyModel {
    public static class ValueBean {
    }
}

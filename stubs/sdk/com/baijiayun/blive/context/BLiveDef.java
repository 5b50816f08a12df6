/*
 * Stand-in for the maker's cloud-live (BLive) SDK: its role and stream-resolution kinds.
 */
package com.baijiayun.blive.context;

public class BLiveDef {
    public enum BLiveRoleType {
        BLiveRoleAnchor,
        BLiveRoleAudience
    }

    public enum BLiveResolution {
        Raw,
        Low,
        High4x3,
        High16x9
    }
}

/* Stand-in for the maker's live-class SDK: LPCloudRecordModel. */
package com.baijiayun.livecore.models;

public class LPCloudRecordModel {
    public static class LPRecordOptionModel {
    }

    public static class LPRecordValueModel {
    }
}

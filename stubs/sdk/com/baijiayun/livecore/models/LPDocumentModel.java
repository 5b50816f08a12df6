/* Stand-in for the maker's live-class SDK: LPDocumentModel. */
package com.baijiayun.livecore.models;

public class LPDocumentModel {
    public static class LPDocPageInfoModel {
    }
}

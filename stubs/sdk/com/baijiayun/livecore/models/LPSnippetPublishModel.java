/* Stand-in for the maker's live-class SDK: LPSnippetPublishModel. */
package com.baijiayun.livecore.models;

public class LPSnippetPublishModel {
    public static class User {
    }
}

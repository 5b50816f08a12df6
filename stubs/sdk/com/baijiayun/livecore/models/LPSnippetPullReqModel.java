/* Stand-in for the maker's live-class SDK: LPSnippetPullReqModel. */
package com.baijiayun.livecore.models;

public class LPSnippetPullReqModel {}

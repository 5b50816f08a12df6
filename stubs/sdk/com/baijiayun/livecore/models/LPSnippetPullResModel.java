/* Stand-in for the maker's live-class SDK: LPSnippetPullResModel. */
package com.baijiayun.livecore.models;

public class LPSnippetPullResModel {}

/* Stand-in for the maker's live-class SDK: LPSnippetPullAllResModel. */
package com.baijiayun.livecore.models;

public class LPSnippetPullAllResModel {}

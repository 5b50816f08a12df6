/* Stand-in for the maker's live-class SDK: LPSnippetSubmitModel. */
package com.baijiayun.livecore.models;

public class LPSnippetSubmitModel {}

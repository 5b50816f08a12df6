/* Stand-in for the maker's live-class SDK: LPMessageTranslateModel. */
package com.baijiayun.livecore.models;

public class LPMessageTranslateModel {}

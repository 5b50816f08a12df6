/* Stand-in for the maker's live-class SDK: LPMessageReferenceModel. */
package com.baijiayun.livecore.models;

public class LPMessageReferenceModel {}

/* Stand-in for the maker's live-class SDK: LPDocumentImageModel. */
package com.baijiayun.livecore.models;

public class LPDocumentImageModel {}

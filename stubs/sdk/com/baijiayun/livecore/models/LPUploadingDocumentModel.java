/* Stand-in for the maker's live-class SDK: LPUploadingDocumentModel. */
package com.baijiayun.livecore.models;

public class LPUploadingDocumentModel {}

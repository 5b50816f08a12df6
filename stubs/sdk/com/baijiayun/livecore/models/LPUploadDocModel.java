/* Stand-in for the maker's live-class SDK: LPUploadDocModel. */
package com.baijiayun.livecore.models;

public class LPUploadDocModel {}

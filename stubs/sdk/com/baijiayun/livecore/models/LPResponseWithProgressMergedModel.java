/* Stand-in for the maker's live-class SDK: LPResponseWithProgressMergedModel. */
package com.baijiayun.livecore.models;

public class LPResponseWithProgressMergedModel<T, U> {}

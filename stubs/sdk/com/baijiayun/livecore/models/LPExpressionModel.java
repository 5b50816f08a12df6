/* Stand-in for the maker's live-class SDK: LPExpressionModel. */
package com.baijiayun.livecore.models;

public class LPExpressionModel {}

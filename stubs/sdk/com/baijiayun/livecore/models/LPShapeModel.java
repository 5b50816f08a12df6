/* Stand-in for the maker's live-class SDK: LPShapeModel. */
package com.baijiayun.livecore.models;

public class LPShapeModel {}

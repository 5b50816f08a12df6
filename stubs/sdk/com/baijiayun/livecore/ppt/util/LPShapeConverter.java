/* Stand-in for the maker's live-class SDK: LPShapeConverter. */
package com.baijiayun.livecore.ppt.util;

public class LPShapeConverter {}

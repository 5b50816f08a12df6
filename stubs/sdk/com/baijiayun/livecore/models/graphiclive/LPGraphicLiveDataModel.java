/* Stand-in for the maker's live-class SDK: LPGraphicLiveDataModel. */
package com.baijiayun.livecore.models.graphiclive;

public class LPGraphicLiveDataModel {}

/* Stand-in for the maker's live-class SDK: IExpressionModel. */
package com.baijiayun.livecore.models.imodels;

public class IExpressionModel {}

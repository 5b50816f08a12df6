/* Stand-in for the maker's live-class SDK: ILoginConflictModel. */
package com.baijiayun.livecore.models.imodels;

public class ILoginConflictModel {}

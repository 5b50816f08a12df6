/* Stand-in for the maker's live-class SDK: IDebugLink. */
package com.baijiayun.livecore.viewmodels.debug;

public interface IDebugLink {}

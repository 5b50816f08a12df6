/* Stand-in for the maker's live-class SDK: IWhiteboardViewCallback. */
package com.baijiayun.livecore.ppt.smallblackboard;

public interface IWhiteboardViewCallback {}

/* Stand-in for the maker's live-class SDK: VideoQuizAnswerModel. */
package com.baijiayun.network.request;

public class VideoQuizAnswerModel {}

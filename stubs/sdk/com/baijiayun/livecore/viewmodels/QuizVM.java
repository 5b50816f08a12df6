/* Stand-in for the maker's live-class SDK: QuizVM. */
package com.baijiayun.livecore.viewmodels;

public interface QuizVM {}

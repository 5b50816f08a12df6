/*
 * Stand-in for the maker's player SDK: given the quizzes that pop up during a video.
 */
package com.baijiayun.videoplayer.listeners;

import com.baijiayun.videoplayer.bean.VideoQuizListModel;

import java.util.List;

public interface OnVideoQuizListUpdateListener {
    void init(List<VideoQuizListModel.VideoQuizModel> quizList);
}

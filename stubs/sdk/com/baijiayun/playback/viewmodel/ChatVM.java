/*
 * Stand-in for the maker's playback SDK: a playback room's chat, with the room's expressions.
 */
package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.bean.models.LPExpressionModel;

import java.util.List;

public interface ChatVM {
    void setExpressions(List<LPExpressionModel> expressions);

    List<LPExpressionModel> getExpressions();

    /** Forgets the room's messages, before another room of a merged playback plays. */
    void release();

    void destroy();
}

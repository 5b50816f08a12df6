/*
 * Stand-in for the maker's player SDK: a playback room's chat: the room's expressions and the
 * messages the replay hands on (none while the signal format is not emulated).
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.bean.models.LPExpressionModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.viewmodel.ChatVM;

import java.util.ArrayList;
import java.util.List;

public class ChatVMImpl implements ChatVM {
    private final List<LPExpressionModel> expressions = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();

    public ChatVMImpl(LPSDKContext sdkContext) {
    }

    @Override
    public void setExpressions(List<LPExpressionModel> expressions) {
        this.expressions.clear();
        this.expressions.addAll(expressions);
    }

    @Override
    public List<LPExpressionModel> getExpressions() {
        return expressions;
    }

    @Override
    public void release() {
        messages.clear();
    }

    @Override
    public void destroy() {
        messages.clear();
        expressions.clear();
    }
}

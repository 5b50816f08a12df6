/*
 * Stand-in for the maker's player UI SDK: gives the emoji panel the room's expressions.
 */
package com.baijiayun.videoplayer.ui.widget.emoji;

import com.baijiayun.playback.bean.models.imodels.IExpressionModel;

import java.util.ArrayList;
import java.util.List;

public class EmojiPresenter {
    private final EmojiFragment view;
    private final List<IExpressionModel> expressions;

    public EmojiPresenter(EmojiFragment view, List<IExpressionModel> expressions) {
        this.view = view;
        this.expressions = expressions == null ? new ArrayList<>() : expressions;
    }

    public List<IExpressionModel> getExpressions() {
        return expressions;
    }

    public void onEmojiClicked(int position) {
        view.onEmojiSelected(expressions.get(position));
    }
}

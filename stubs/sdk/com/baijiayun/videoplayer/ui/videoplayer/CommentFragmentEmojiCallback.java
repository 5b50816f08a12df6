/*
 * Stand-in for the maker's player UI SDK: sends the comment picked from the emoji panel through the comment panel's presenter.
 */
package com.baijiayun.videoplayer.ui.videoplayer;

import com.baijiayun.videoplayer.ui.base.BaseFragment;
import com.baijiayun.videoplayer.ui.widget.MessageSendFragment;

public class CommentFragmentEmojiCallback implements MessageSendFragment.Callback {
    private final BaseFragment fragment;

    public CommentFragmentEmojiCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void sendMessage(String msg) {
        if (fragment.getBasePresenter() instanceof CommentContract.Presenter && msg != null && !msg.isEmpty()) {
            ((CommentContract.Presenter) fragment.getBasePresenter()).sendComment(msg);
        }
    }
}

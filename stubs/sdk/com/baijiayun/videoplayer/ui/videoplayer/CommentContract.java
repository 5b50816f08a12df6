/*
 * Stand-in for the maker's player UI SDK: the comment panel's view and presenter.
 */
package com.baijiayun.videoplayer.ui.videoplayer;

import android.content.Context;

import com.baijiayun.playback.bean.models.LPCommentDataModel;
import com.baijiayun.playback.bean.models.imodels.IExpressionModel;
import com.baijiayun.videoplayer.ui.activity.PBRoomRouterListener;
import com.baijiayun.videoplayer.ui.base.BasePresenter;

import java.util.List;

public interface CommentContract {
    interface View {
        void setPresenter(Presenter presenter);

        Context getViewContext();

        void showMessage(String message);

        void updateList();

        void updateLike(int position);

        void updateDelete(int position);

        void updateView();
    }

    interface Presenter extends BasePresenter {
        void setRouter(PBRoomRouterListener router);

        void refreshComments();

        void loadMoreComments();

        boolean hasMore();

        List<LPCommentDataModel.LPCommentItemModel> getComments();

        List<IExpressionModel> getExpressions();

        void sendComment(String comment);

        void likeComment(String commentId, boolean isLike, int position);

        void deleteComment(String commentId, int position);
    }
}

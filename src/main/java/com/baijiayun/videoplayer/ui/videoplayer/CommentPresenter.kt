/*
 * Loads one video's comments a page at a time through PlayerDataLoader and handles posting, liking
 * and deleting them. Results go to the view. The comments sit in one ArrayList that the view reads
 * through getComments. Each success callback changes that list in place and then tells the view
 * what changed. Each of the four request kinds keeps its own Disposable: a new request of that
 * kind cancels the one before it, and unSubscribe cancels all four. subscribe loads page 1, and
 * loadMoreComments then adds later pages to the end.
 */
package com.baijiayun.videoplayer.ui.videoplayer

import com.baijiayun.playback.bean.models.LPCommentDataModel
import com.baijiayun.playback.bean.models.imodels.IExpressionModel
import com.baijiayun.playback.dataloader.PlayerDataLoader
import com.baijiayun.playback.util.LPRxUtils
import com.baijiayun.playback.util.PBUtils
import com.baijiayun.videoplayer.ui.activity.PBRoomRouterListener
import io.reactivex.disposables.Disposable

class CommentPresenter(
        val view: CommentContract.View,
        val videoId: String,
        private val loginToken: String,
        var avatar: String? = null
) : CommentContract.Presenter {

    private var page = 1
    /**
     * Page length sent with every list request. With a total of 25, page 3 is the first where 3 *
     * 10 >= 25, so that is where hasMore turns false.
     */
    private val PAGE_SIZE = 10
    /**
     * This starts as false and only refreshComments sets it to true, so it reads false until the
     * first refresh.
     */
    private var hasMore: Boolean = false

    private var comments = ArrayList<LPCommentDataModel.LPCommentItemModel>()
    private var expressions: List<IExpressionModel>? = null

    private var disposeOfGetComments: Disposable? = null
    private var disposeOfSendComment: Disposable? = null
    private var disposeOfLikeComment: Disposable? = null
    private var disposeOfDeleteComment: Disposable? = null

    /**
     * Built on first use, so view.viewContext is only read when the first request runs.
     */
    private val playerDataLoader by lazy {
        PlayerDataLoader(PBUtils.getUAString(view.viewContext))
    }

    override fun subscribe() {
        refreshComments()
    }

    override fun unSubscribe() {
        LPRxUtils.dispose(disposeOfGetComments)
        LPRxUtils.dispose(disposeOfSendComment)
        LPRxUtils.dispose(disposeOfLikeComment)
        LPRxUtils.dispose(disposeOfDeleteComment)
    }

    override fun refreshComments() {
        // Refresh sets hasMore to true without looking at the total, so only a later
        // loadMoreComments can turn it off.
        page = 1
        hasMore = true
        view.updateView()
        LPRxUtils.dispose(disposeOfGetComments)
        disposeOfGetComments = playerDataLoader.getVideoCommentList("Bearer $loginToken", videoId, page, PAGE_SIZE)
                .subscribe({
                    // The list is only replaced on success, so a failed refresh leaves the old
                    // items in place.
                    comments.clear()
                    comments.addAll(it.comments)
                    view.updateList()
                }, {
                    view.showMessage(it.message)
                })
    }

    override fun loadMoreComments() {
        // The page count goes up before the request. The error branch lowers it again, so the next
        // call asks for the same page.
        page++
        LPRxUtils.dispose(disposeOfGetComments)
        disposeOfGetComments = playerDataLoader.getVideoCommentList("Bearer $loginToken", videoId, page, PAGE_SIZE)
                .subscribe({
                    if (it.total <= page * PAGE_SIZE)
                        hasMore = false
                    // An empty page leaves the list as it is and does not notify the view, though
                    // hasMore may still have changed above.
                    if (it.comments.isNotEmpty()) {
                        comments.addAll(it.comments)
                        view.updateList()
                    }
                }, {
                    page--
                    view.showMessage(it.message)
                })
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun getComments(): ArrayList<LPCommentDataModel.LPCommentItemModel> {
        return comments
    }

    override fun getExpressions(): List<IExpressionModel>? {
        return expressions
    }

    override fun sendComment(comment: String) {
        LPRxUtils.dispose(disposeOfSendComment)
        disposeOfSendComment = playerDataLoader.postComment("Bearer $loginToken", videoId, comment, avatar)
                .subscribe({
                    // A successful post reloads from page 1 instead of adding the new comment
                    // locally.
                    if (it) refreshComments()
                }, {
                    view.showMessage(it.message)
                })
    }

    override fun likeComment(commentId: String, isLike: Boolean, position: Int) {
        LPRxUtils.dispose(disposeOfLikeComment)
        disposeOfLikeComment = playerDataLoader.likeComment("Bearer $loginToken", videoId, commentId, isLike)
                .subscribe({
                    // The size check skips positions past the end of the list, which a refresh may
                    // have replaced while this request ran.
                    if (it && comments.size > position) {
                        comments[position].isLike = isLike
                        view.updateLike(position)
                    }
                }, {
                    view.showMessage(it.message)
                })
    }

    override fun deleteComment(commentId: String, position: Int) {
        LPRxUtils.dispose(disposeOfDeleteComment)
        disposeOfDeleteComment = playerDataLoader.deleteComment("Bearer $loginToken", videoId, commentId)
                .subscribe({
                    if (it && comments.size > position) {
                        comments.removeAt(position)
                        // Removing the last item asks for a full list update instead of a
                        // single-item removal.
                        if (comments.size == 0)
                            view.updateList()
                        else
                            view.updateDelete(position)
                    }
                }, {
                    view.showMessage(it.message)
                })
    }

    override fun destroy() {
    }

    override fun setRouter(pbRoomRouterListener: PBRoomRouterListener?) {
    }
}

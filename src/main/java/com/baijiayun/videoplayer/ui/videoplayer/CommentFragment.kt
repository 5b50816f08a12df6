package com.baijiayun.videoplayer.ui.videoplayer

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.glide.Glide
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.base.BaseFragment
import com.baijiayun.videoplayer.ui.databinding.BjyPbItemCommentBinding
import com.baijiayun.videoplayer.ui.widget.MessageSendFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout

class CommentFragment : BaseFragment(), CommentContract.View {

    private var commentAdapter: CommentAdapter? = null
    private var messageSendFragment: MessageSendFragment? = null
    private var presenter: CommentContract.Presenter? = null


    companion object {
        fun newInstance(): CommentFragment {
            return CommentFragment()
        }
    }

    override fun setPresenter(presenter: CommentContract.Presenter) {
        super.setBasePresenter(presenter)
        this.presenter = presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_pb_fragment_comment
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        presenter?.let {
            commentAdapter = CommentAdapter(context, it)

            (`$`.id(R.id.comment_recycler).view() as RecyclerView).run {
                layoutManager = LinearLayoutManager(context)
                adapter = commentAdapter
            }
        }
        updateView()
    }

    override fun getViewContext(): Context? {
        return context
    }

    override fun showMessage(message: String?) {
        showToast(message)
    }

    override fun updateList() {
        presenter?.let {
            if (it.getComments().size == 0) {
                `$`.id(R.id.comment_recycler).visibility(View.GONE)
                `$`.id(R.id.comment_empty_iv).visibility(View.VISIBLE)
                `$`.id(R.id.comment_empty_tv).visibility(View.VISIBLE)
            } else {
                `$`.id(R.id.comment_recycler).visibility(View.VISIBLE)
                `$`.id(R.id.comment_empty_iv).visibility(View.GONE)
                `$`.id(R.id.comment_empty_tv).visibility(View.GONE)
            }
            commentAdapter?.notifyDataSetChanged()
        }
    }

    override fun updateLike(position: Int) {
        commentAdapter?.notifyItemChanged(position)
    }

    override fun updateDelete(position: Int) {
        commentAdapter?.notifyItemRemoved(position)
    }

    override fun updateView() {
        (`$`.id(R.id.refreshLayout).view() as RefreshLayout).setNoMoreData(
            presenter != null && !presenter!!.hasMore()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        `$`.id(R.id.open_comment_tv).clicked { v: View? ->
            if (null == presenter) {
                return@clicked
            }
            if (null == messageSendFragment) {
                messageSendFragment = MessageSendFragment.newInstance()
            }
            if (messageSendFragment != null) {
                messageSendFragment!!.setListAndCallback(
                    presenter?.expressions,
                    CommentFragmentSendCallback(
                        this
                    )
                )
                val bundle = Bundle()
                bundle.putBoolean("SHOW_EMOJI", false)
                messageSendFragment!!.setArguments(bundle)
                showDialogFragment(messageSendFragment!!)
            }
        }
        `$`.id(R.id.open_comment_expression_iv).clicked { v: View? ->
            if (null == presenter) {
                return@clicked
            }
            if (null == messageSendFragment) {
                messageSendFragment = MessageSendFragment.newInstance()
            }
            if (messageSendFragment != null) {
                messageSendFragment!!.setListAndCallback(
                    presenter?.expressions,
                    CommentFragmentEmojiCallback(
                        this
                    )
                )
                if (messageSendFragment != null) {
                    val bundle = Bundle()
                    bundle.putBoolean("SHOW_EMOJI", true)
                    messageSendFragment!!.setArguments(bundle)
                }
                showDialogFragment(messageSendFragment!!)
            }
        }
        (`$`.id(R.id.refreshLayout).view() as RefreshLayout).run {
            setOnRefreshListener {
                setNoMoreData(false)
                presenter?.refreshComments()
                finishRefresh()
            }
            setOnLoadMoreListener {
                presenter?.loadMoreComments()
                finishLoadMore()
                if (presenter != null && !presenter!!.hasMore()) {
                    setNoMoreData(true)
                }
            }
        }
    }

    private fun showDialogFragment(baseDialogFragment: DialogFragment): Boolean {
        closeExistSameDialog(baseDialogFragment)
        try {
            baseDialogFragment.show(childFragmentManager, baseDialogFragment.javaClass.simpleName)
            childFragmentManager.executePendingTransactions()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun closeExistSameDialog(baseDialogFragment: DialogFragment) {
        val fragment = childFragmentManager.findFragmentByTag(baseDialogFragment.javaClass.simpleName)
        if (fragment is DialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (messageSendFragment != null) {
            messageSendFragment!!.dismissAllowingStateLoss()
        }
        messageSendFragment = null
    }

    private class CommentAdapter(
        val context: Context?,
        val presenter: CommentContract.Presenter,
    ) : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(BjyPbItemCommentBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.bjy_pb_item_comment, parent, false)))
        }

        override fun getItemCount(): Int {
            return presenter.getComments().size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = presenter.getComments()[position]
            holder.binding.run {
                if (TextUtils.isEmpty(item.avatar)) {
                    itemCommentAvatarIv.setImageResource(R.drawable.bjy_icon_item_comment_default_avatar)
                } else {
                    Glide.with(itemCommentAvatarIv.context).load(item.avatar).into(itemCommentAvatarIv)
                }

                val builder = SpannableStringBuilder()
                if (position == 0 && item.isTop) {
                    val drawable = ContextCompat.getDrawable(itemCommentContentTv.context, R.drawable.bjy_icon_item_comment_top)
                    drawable?.let {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        val imageSpan = ImageSpan(it)
                        // the placeholder text is drawn as the pinned icon
                        builder.append("top ")
                        builder.setSpan(imageSpan, 0, builder.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                builder.length.run {
                    builder.append(item.name).append("：")
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF1E5EFF")),
                        this,
                        builder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    builder.append(item.comment)
                    itemCommentContentTv.text = builder

                    itemCommentTimeTv.text = item.updateTime

                    if (item.isLike) {
                        itemCommentLikeIv.setImageResource(R.drawable.bjy_icon_item_comment_like_blue)
                    } else {
                        itemCommentLikeIv.setImageResource(R.drawable.bjy_icon_item_comment_like)
                    }
                    itemCommentLikeIv.setOnClickListener {
                        val currentPosition = holder.adapterPosition
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            presenter.likeComment(item.id, !item.isLike, currentPosition)
                        }
                    }

                    itemCommentDeleteIv.setOnClickListener {
                        val currentPosition = holder.adapterPosition
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            showDeleteTipDialog(item.id, currentPosition)
                        }
                    }
                    itemCommentDeleteIv.visibility = if (item.currentUserComment) View.VISIBLE else View.GONE
                }
            }
        }

        private fun showDeleteTipDialog(commentId: String, position: Int) {
            context?.let {
                val builder = AlertDialog.Builder(it)
                builder.setTitle("确定删除吗？")
                builder.setCancelable(true)
                builder.setPositiveButton("确定") { dialog: DialogInterface, which: Int ->
                    presenter.deleteComment(commentId, position)
                    dialog.dismiss()
                }
                builder.setNegativeButton("取消") { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                }
                builder.create().run {
                    show()
                    getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(it, R.color.pb_live_red))
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(it, R.color.pb_live_red))
                }
            }
        }

        data class ViewHolder(val binding: BjyPbItemCommentBinding) : RecyclerView.ViewHolder(binding.root)
    }
}

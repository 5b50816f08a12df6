/*
 * Bottom sheet of actions for one comment: cancel closes it, and complain opens
 * ComplainCommentActivity with the comment's type and id, then closes.
 */
package com.baijiayun.sihaigongkao.dialog

import android.content.Intent
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.base.BaseDialog
import com.baijiayun.sihaigongkao.databinding.DialogCommentMoreBinding
import com.baijiayun.sihaigongkao.ui.ComplainCommentActivity

//评论更多的弹窗
@Suppress("SpellCheckingInspection")
class CommentMoreDialog(private val comment_type: Int, private val comment_id: String) : BaseDialog(R.layout.dialog_comment_more) {
    private val binding by viewBinding(DialogCommentMoreBinding::bind)
    override fun initView() {}

    override fun initListener() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // The extra keys comment_type and comment_id must match what ComplainCommentActivity
        // reads.
        binding.tvComplain.setOnClickListener {
            val intent = Intent(context, ComplainCommentActivity::class.java)
            intent.putExtra("comment_type", comment_type)
            intent.putExtra("comment_id", comment_id)
            startActivity(intent)
            dismiss()
        }
    }

    /**
     * Pins the window to the screen bottom at full width and content height, on top of the base
     * class styling.
     */
    override fun setCustomStyle(window: Window) {
        super.setCustomStyle(window)
        val windowLayoutParams = window.attributes
        windowLayoutParams.gravity = Gravity.BOTTOM
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = windowLayoutParams
    }
}

/*
 * Lets the user report a comment. initView reads the comment type and id from the intent and fills
 * a three-column grid with complaint categories from the start-page language map. Item taps record
 * a single selected category. Submit sends the type, id, category and remark text through the view
 * model. The observer shows a loading dialog, parses errors, and on success shows a toast and
 * closes the screen.
 */
package com.baijiayun.sihaigongkao.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.adapter.CommentComplainAdapter
import com.baijiayun.sihaigongkao.base.BaseVmActivity
import com.baijiayun.sihaigongkao.databinding.ActivityComplainCommentBinding
import com.baijiayun.sihaigongkao.ext.text
import com.baijiayun.sihaigongkao.net.parseError
import com.baijiayun.sihaigongkao.net.vmObserver
import com.baijiayun.sihaigongkao.until.StartPageLanguageUtil
import com.baijiayun.sihaigongkao.vm.CommentComplainViewModel

class ComplainCommentActivity : BaseVmActivity(R.layout.activity_complain_comment) {

    private val binding: ActivityComplainCommentBinding by viewBinding(ActivityComplainCommentBinding::bind)
    private val mVM: CommentComplainViewModel by viewModels()

    /**
     * Zero means the intent carried no type; submit treats that like a missing id and does
     * nothing.
     */
    private var comment_type = 0
    private var comment_id = ""
    private val mTypeData: MutableList<String> by lazy {
        arrayListOf()
    }
    private val mAdapter: CommentComplainAdapter by lazy {
        CommentComplainAdapter(mTypeData)
    }
    private var mSelectedType: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        comment_type = intent.getIntExtra("comment_type", 0)
        comment_id = intent.getStringExtra("comment_id") ?: ""

        // Complaint types are a comma-separated list under start-page language key "36"
        val types = StartPageLanguageUtil.getStartPageLanguage(this)["36"]?.split(",") ?: ArrayList()
        // Clearing first means that if initView runs again the categories are replaced rather than
        // appended twice.
        mTypeData.clear()
        mTypeData.addAll(types)
        binding.rvType.layoutManager = GridLayoutManager(this, 3)
        binding.rvType.adapter = mAdapter
    }

    override fun setListener() {
        binding.topBarView.showLBackATitle({ finish() }, "举报评论")
        binding.tvSubmit.setOnClickListener {
            // Returns silently with no toast, because the user cannot fix a missing type or id
            // from this screen.
            if (comment_type == 0 || comment_id.isBlank()) return@setOnClickListener
            val type = mSelectedType
            if (type == null) {
                showToast("请选择举报类型")
                return@setOnClickListener
            }
            mVM.complainComment(
                comment_type,
                comment_id,
                type,
                binding.etRemark.text()
            )
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val value = mTypeData[position]
            // Tapping the category that is already selected does nothing, so the adapter is not
            // redrawn for no change.
            if (mSelectedType == value) return@setOnItemClickListener
            mSelectedType = value
            mAdapter.setSelected(value)
        }
    }

    override fun createObserver() {
        mVM.actionResult.vmObserver(this) {
            onLoading { showLoadingDialog("") }
            onError { it.parseError() }
            onComplete { hideLoadingDialog() }
            onSuccessMsg { _, msg ->
                showToast(if (msg.isNullOrBlank()) "投诉已受理，待管理员审核" else msg)
                finish()
            }
        }
    }
}

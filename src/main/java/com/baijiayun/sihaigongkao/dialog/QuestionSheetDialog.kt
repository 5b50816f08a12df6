/*
 * Shows the answer sheet as a bottom sheet: a five-column grid of the entries in mData. Tapping an
 * entry passes its adapter position to the item callback and then closes the sheet. The submit
 * button runs the submit callback and then closes it, and the close icon only closes it. Both
 * callbacks are read when the click happens, so the setters can be called before or after the
 * sheet is shown. onStart fixes the sheet at half the screen height plus 96 px and turns off
 * dragging.
 */
package com.baijiayun.sihaigongkao.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.exercise.adapter.ExamQuestionSheetAdapter
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuestionType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 功能 ：答题卡弹窗
 */
class QuestionSheetDialog(
    private val mData: MutableList<ExamQuestionType>,
    private val hideSubmit: Boolean = false//是否隐藏交卷按钮
) : BottomSheetDialogFragment() {
    /**
     * Null means a tap on an entry only dismisses the sheet.
     */
    private var mItemClick: ((Int) -> Unit)? = null
    private var mSubmitClick: (() -> Unit)? = null

    /**
     * Built on first use in initView from the same mData list that the span lookup below reads by
     * position.
     */
    private val mAdapter: ExamQuestionSheetAdapter by lazy { ExamQuestionSheetAdapter(mData) }

    private lateinit var iv_close: ImageView//关闭弹窗
    private lateinit var tv_timer: TextView//倒计时
    private lateinit var tv_title: TextView//标题
    private lateinit var tvSubmit: TextView//交卷
    private lateinit var mRv: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Drops the dialog's title bar so only the inflated layout is shown.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_exam_question_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
    }

    private fun initView(view: View) {
        iv_close = view.findViewById(com.baijiayun.live.ui.R.id.iv_close)
        tv_timer = view.findViewById(R.id.tv_timer)
        tv_title = view.findViewById(R.id.tv_title)
        mRv = view.findViewById(R.id.lnztsheet_lv)
        tvSubmit = view.findViewById(R.id.post_lnzt)
        // GONE also removes the button's space from the layout.
        tvSubmit.visibility = if (hideSubmit) View.GONE else View.VISIBLE

        // Entries whose itemType is 1 span all 5 columns, and every other entry takes one column.
        // For example, a heading followed by 7 questions gives a full-width heading row, then a
        // row of 5, then a row of 2.
        mRv.layoutManager = GridLayoutManager(context, 5)
        mRv.adapter = mAdapter
        // 标题项占满一行
        mAdapter.setSpanSizeLookup { _, position ->
            if (mData[position].itemType == 1) 5 else 1
        }
        // The footer is inflated with no parent and added after the grid items.
        mAdapter.setFooterView(
            LayoutInflater.from(context).inflate(R.layout.item_trans_footer, null)
        )
    }

    private fun initListener() {
        iv_close.setOnClickListener {
            dismiss()
        }
        tv_title.text = "答题卡"
        mAdapter.setOnItemClickListener { _, _, position ->
            mItemClick?.invoke(position)
            dismiss()
        }
        tvSubmit.setOnClickListener {
            mSubmitClick?.invoke()
            dismiss()
        }
    }

    // 跳转到制定页
    fun setOnItemClick(listener: ((Int) -> Unit)? = null) {
        mItemClick = listener
    }

    // 提交答案
    fun setOnSubmitClick(listener: (() -> Unit)? = null) {
        mSubmitClick = listener
    }

    override fun onStart() {
        super.onStart()
        // The height is half the screen height in pixels plus 96. For a 1920 px tall screen this
        // is 960 + 96 = 1056 px.
        val maxHeight =
            requireContext().resources.displayMetrics.heightPixels / 2 + 96//弹窗显示的几题
        dialog?.run {
            // design_bottom_sheet is the Material container that holds the sheet, so this sets the
            // sheet's fixed height.
            findViewById<View>(R.id.design_bottom_sheet).layoutParams.height = maxHeight
        }
        // Posting waits until the view is attached, so its parent is the sheet container and has
        // CoordinatorLayout params with the bottom sheet behavior.
        view?.post {
            val parent = requireView().parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is BottomSheetBehavior<*>) {
                // With dragging off, the user cannot swipe the sheet. Because the peek height
                // equals the sheet height, the collapsed state already shows the whole sheet.
                behavior.setDraggable(false)
                behavior.peekHeight = maxHeight
            }
            // Clears the container's background so only the inflated layout's own background
            // shows.
            parent.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}

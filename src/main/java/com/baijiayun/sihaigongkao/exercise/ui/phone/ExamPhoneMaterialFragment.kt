/*
 * Shows a question's material text in a scrolling top area and embeds an ExamPhoneNormalFragment
 * in a container below it, which a drag handle resizes. initView picks the bean for `position`,
 * and initData renders the material, commits the child fragment and sets the starting heights.
 * Touch moves on the handle feed changeLayoutHeight, which keeps the container height between
 * minHeight and maxHeight. The public getters and setters give the host the sizes and scroll
 * offsets of both halves, and the bottom half is handled by the child fragment.
 */
package com.baijiayun.sihaigongkao.exercise.ui.phone

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import by.kirich1409.viewbindingdelegate.viewBinding
import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.databinding.FragmentExamPhoneMaterialBinding
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesBean
import com.baijiayun.sihaigongkao.ext.MMkvExt
import com.bralabex.wheateandtest.htmlUtil.HtmlTextConfig
import com.bralabex.wheateandtest.htmlUtil.RichTextUtil
import net.lucode.hackware.magicindicator.buildins.UIUtil
import kotlin.math.max

/**
 * 材料题：上方为材料，下方为题目，可拖动调整下方高度
 */
open class ExamPhoneMaterialFragment :
    ExamPhoneBaseFragment(R.layout.fragment_exam_phone_material) {
    private val binding: FragmentExamPhoneMaterialBinding by viewBinding(FragmentExamPhoneMaterialBinding::bind)

    private var defaultHeight: Int = 0
    private var maxHeight: Int = 0
    private var minHeight: Int = 0
    private var downY: Float = 0.toFloat()
    private var lastHeight: Int = 0
    private var mBean: ExamQuesBean? = null
    /**
     * Created lazily, so the bottom getters and getShowParseStatus also create it if they are
     * called before setContentData.
     */
    private val quesFragment: ExamPhoneNormalFragment by lazy {
        ExamPhoneNormalFragment.newInstance(
            position, showParse
        )
    }

    override fun initView() {
        super.initView()
        // A position of -1 means there is no index to look up. If the item at the index is not an
        // ExamQuesBean, mBean stays null and setContentData does nothing.
        if (position != -1) {
            allData[position].also {
                if (it is ExamQuesBean) {
                    mBean = it
                }
            }
        }
    }

    override fun createObserver() {
    }

    override fun initData() {
        setContentData()
        onTextSizeChanged()
    }

    private fun setContentData() {
        mBean?.run {
            RichTextUtil().setText(
                context,
                HtmlTextConfig.fenxicailiao + abstractX,
                binding.tvMaterial
            )

            // The commit runs synchronously, so the child is attached before the heights are set.
            // It is also allowed after state has been saved.
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fl_container, quesFragment)
                commitNowAllowingStateLoss()
            }
            setDefaultHeight()
        }
    }

    override fun initListener() {

        binding.ivDrag.setOnTouchListener { p0, p1 ->
            p0.parent.requestDisallowInterceptTouchEvent(true)
            when (p1.action) {
                MotionEvent.ACTION_DOWN -> downY =
                    p1.y

                MotionEvent.ACTION_UP -> downY =
                    0f

                MotionEvent.ACTION_MOVE ->
                {
                    // The distance is measured from the down point in the handle's own
                    // coordinates, and downY is not reset during moves. For example, with a slop
                    // of 24 px, a move of -30 px passes the check and the bottom grows by 30 px.
                    val scrY = p1.y
                    val dis = scrY - downY
                    if (Math.abs(dis) > ViewConfiguration.get(context).scaledTouchSlop) {
                        changeLayoutHeight(dis)
                    }
                }

                MotionEvent.ACTION_CANCEL -> downY = 0f
            }
            // Consuming every event keeps the MOVE and UP events coming to this handle.
            return@setOnTouchListener true
        }
    }

    private fun setDefaultHeight() {
        // These are first estimates from the screen. For a 1800 px screen at density 3: default =
        // max(600, 768) = 768, max = 1200, and the field minHeight = 168 (the local minHeight here
        // shadows the field).
        val screenHeight = requireContext().resources.displayMetrics.heightPixels
        val minHeight = UIUtil.dip2px(context, 256.0)
        defaultHeight = max(screenHeight / 3, minHeight)
        maxHeight = screenHeight * 2 / 3
        this.minHeight = UIUtil.dip2px(context, 56.0)
        // Posting waits for layout so that the parent's real height is known. For a 1500 px
        // parent, max becomes 1200 and default becomes max(750, 768) = 768.
        binding.flContainer.post {
            val parentHeight = (binding.flContainer.parent as View).height
            maxHeight = parentHeight * 4 / 5
            defaultHeight = Math.max(parentHeight / 2, defaultHeight)
            // 按父布局实际高度设置默认高度
            val layoutParams = binding.flContainer.layoutParams
            layoutParams.height = defaultHeight
            binding.flContainer.layoutParams = layoutParams
        }
    }

    private fun changeLayoutHeight(disY: Float) {
        val oldHeight = binding.flContainer.height
        // Dragging up gives a negative disY and enlarges the bottom. For example, an old height of
        // 800 and disY of -40 give 840, which is then clamped to the range [minHeight, maxHeight].
        val newHeight = (oldHeight - disY).toInt()
        val finalHeight = when {
            newHeight >= maxHeight -> maxHeight
            newHeight <= minHeight -> minHeight
            else -> newHeight
        }
        // This skips a layout request when the clamped height is the same as the one last applied.
        // lastHeight starts at 0.
        if (lastHeight == finalHeight) {
            return
        }
        lastHeight = finalHeight
        // 变更新高度
        val layoutParams = binding.flContainer.layoutParams
        layoutParams.height = finalHeight
        binding.flContainer.layoutParams = layoutParams
    }

    override fun onTextSizeChanged() {
        val knowsTextSize = MMkvExt.knowsTextSize
        // Each step of knowsTextSize adds 2 sp: 0 gives 15 sp and 1 gives 17 sp.
        binding.tvMaterial.textSize = (15 + 2 * knowsTextSize).toFloat()
    }

    override fun getShowParseStatus(): Boolean {
        return quesFragment.getShowParseStatus()
    }

    fun getTopContentHeight(): Int {
        return binding.nesv.getChildAt(0).height
    }

    fun getTopHeight(): Int {
        return binding.nesv.height
    }

    fun getTopScrollPos(): Int {
        return binding.nesv.scrollY
    }

    fun setTopScrollPos(posY: Int) {
        // This scrolls by posY relative to the current offset, not to the absolute position posY.
        binding.nesv.scrollTo(binding.nesv.scrollX, binding.nesv.scrollY + posY)
    }

    fun getBottomHeight(): Int {
        return quesFragment.getScrollViewHeight()
    }

    fun getBottomContentHeight(): Int {
        return quesFragment.getContentHeight()
    }

    fun getBottomScrollPos(): Int {
        return quesFragment.getScrollPos()
    }

    fun setBottomScrollPos(posY: Int) {
        quesFragment.setScrollPos(posY)
    }

    fun getVideoFragment(): ExamPhoneNormalFragment {
        return quesFragment
    }

    companion object {
        fun newInstance(
            position: Int, showParse: Boolean
        ): ExamPhoneMaterialFragment {
            // These keys carry the index and the parse flag that the newly created fragment is
            // built with.
            val bundle = Bundle().apply {
                putInt("position", position)
                putBoolean("showParse", showParse)
            }
            return ExamPhoneMaterialFragment().apply { arguments = bundle }
        }
    }

}

/*
 * Binds one row of a collapsible, multi-level question tree, where each HomeKnowBean carries a
 * level, child nodes and an expanded flag. doExam fills the title, answered/total count, accuracy
 * and continue label, then picks the toggle icon and its size from level and children. Tapping the
 * toggle area expands or collapses the row through BaseQuickAdapter and also records the id in a
 * caller-supplied list. Tapping the leaf toggle or anywhere on the row reports to the OnItemClick
 * listener, which must be set through setOnItemClick beforehand or clicks do nothing.
 */
package com.baijiayun.sihaigongkao.adapter.home

import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.bean.home.HomeKnowBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralabex.wheateandtest.util.PhoneUtils

class HomeContentAdapter(val nav_id: String, data: List<HomeKnowBean>) : BaseQuickAdapter<HomeKnowBean, BaseViewHolder>(R.layout.home_content_item_exam, data) {

    /**
     * List owned by the caller and shared by reference, so ids added or removed here are visible
     * to it; while null, toggling still expands or collapses but records nothing.
     */
    private var mExpandedIds: MutableList<String>?=null

    override fun convert(holder: BaseViewHolder, item: HomeKnowBean) {
        doExam(holder, item)

    }


    fun setExpandedIds(mExpandedIds: MutableList<String>) {
        this.mExpandedIds = mExpandedIds
    }

    interface OnItemClick {
        fun onItemClick(position: Int, bean: HomeKnowBean)
    }

    private var listener: OnItemClick? = null

    /**
     * Icon size in dp starts at 18 and shrinks by 3 per level, e.g. level 2 gives 12, and level 5
     * gives 3 and is clamped to 5.
     */
    private fun doExam(holder: BaseViewHolder, bean: HomeKnowBean) {
        var iconInitialWidth = 18
        val guide = holder.getView<FrameLayout>(R.id.guide)
        val ivIcon = holder.getView<ImageView>(R.id.home_item_exam_iv)
        val tvTitle = holder.getView<TextView>(R.id.home_item_exam_tv_title)
        val tvNum = holder.getView<TextView>(R.id.home_item_exam_tv_num)
        val tvPercent = holder.getView<TextView>(R.id.home_item_exam_tv_percent)
        val tvContinue = holder.getView<TextView>(R.id.home_item_exam_tv_continue)
        tvTitle.text = bean.name
        val ques_count = bean.ques_count
        val answer_count = bean.answer_count
        tvNum.text = "$answer_count/${ques_count}道"
        val right_rate = bean.right_rate
        if (!TextUtils.isEmpty(right_rate)) {
            tvPercent.text = "正确率$right_rate%"
        } else {
            tvPercent.text = ""
        }
        if (TextUtils.equals("1", bean.is_report_note)) {
            tvContinue.text = "继续作答"
        } else {
            // Blank placeholder text is used instead of an empty string, so the label keeps space
            // in the row when there is nothing to continue.
            tvContinue.text = "　　　　"
        }
        val level = bean.level
        iconInitialWidth -= level * 3
        if (iconInitialWidth < 5) {
            iconInitialWidth = 5
        }
        val child = bean.child
        if (level == 0) {//顶层
            if (child.isEmpty()) {//无子节点
                // A top-level leaf ignores the level formula and always gets a 12 dp icon.
                iconInitialWidth = 12
                ivIcon.setImageResource(R.drawable.ic_home_list_no)
            } else {//有子节点
                if (bean.isExpanded) {
                    ivIcon.setImageResource(R.drawable.home_icon_ssbig)
                } else {
                    ivIcon.setImageResource(R.drawable.home_icon_zkbig)
                }
            }
        } else {//中层or底层
            if (child.isEmpty()) {//无子节点
                ivIcon.setImageDrawable(null)
            } else {//有子节点
                if (bean.isExpanded) {
                    ivIcon.setImageResource(R.drawable.home_icon_sssmall)
                } else {
                    ivIcon.setImageResource(R.drawable.home_icon_zksmall)
                }
            }
        }
        val params = ivIcon.layoutParams
        params.height = PhoneUtils.dip2px(mContext, iconInitialWidth.toFloat())
        params.width = PhoneUtils.dip2px(mContext, iconInitialWidth.toFloat())
        ivIcon.layoutParams = params
        // Position is read when the click happens, not at bind time, because expanding or
        // collapsing earlier rows shifts this row's adapter position.
        guide.setOnClickListener {
            if (child.isEmpty()) {
                listener?.onItemClick(holder.adapterPosition, bean)
            } else {
                if (bean.isExpanded) {
                    mExpandedIds?.remove(bean.id)
                    collapse(holder.adapterPosition)
                } else {
                    mExpandedIds?.add(bean.id)
                    expand(holder.adapterPosition)
                }
            }
        }
        holder.itemView.setOnClickListener {
            listener?.onItemClick(holder.adapterPosition, bean)

        }

    }

    fun setOnItemClick(listener: OnItemClick) {
        this.listener = listener
    }
}

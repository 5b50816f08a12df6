/*
 * Draws the answer sheet grid: module header items show their name, question items show their
 * number styled by answer state plus a mark icon, and any other item is drawn blank. Each branch
 * sets the visibility of all three views, so recycled holders keep no stale state.
 */
package com.baijiayun.sihaigongkao.exercise.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.exercise.bean.ExamPapersBean
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesBean
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuestionType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 答题卡
 */
class ExamQuestionSheetAdapter(data: List<ExamQuestionType>) :
    BaseQuickAdapter<ExamQuestionType, BaseViewHolder>(R.layout.item_all_questions_pop, data) {

    override fun convert(holder: BaseViewHolder, item: ExamQuestionType) {
        val title: TextView = holder.getView(R.id.tv_title)
        val number: TextView = holder.getView(R.id.tv_item_num)
        val ivMark: ImageView = holder.getView(R.id.iv_mark)
        if (item is ExamPapersBean) {
            //模块标题
            ivMark.visibility = View.GONE
            number.visibility = View.GONE
            title.visibility = View.VISIBLE
            title.text = item.module_name
        } else if (item is ExamQuesBean) {
            number.visibility = View.VISIBLE
            title.visibility = View.GONE
            number.text = item.ques_num
            number.setBackgroundResource(R.drawable.dati_option)
            // A question counts as answered when any option has is_check == 1; a null option list
            // counts as unanswered.
            val state = item.option?.any {
                return@any it.is_check == 1
            } ?: false
            ivMark.visibility = if (item.is_mark == 1) View.VISIBLE else View.GONE
            // Answered numbers are selected and drawn in white, others in the normal text color.
            number.isSelected = state
            number.setTextColor(if (state) Color.WHITE else ContextCompat.getColor(mContext, R.color.color_text_333))
        } else {//空页
            number.visibility = View.GONE
            title.visibility = View.GONE
            ivMark.visibility = View.GONE

        }

    }
}

/*
 * Lists the answer options for one question and lets the user toggle them, with the ques_model
 * string setting the rules. Models "0", "2" and "5" behave as single choice and use the
 * problem_select drawables. Every other model lets each option toggle on its own and uses the
 * checkbox drawables. Selection lives in each bean's is_check field, which clicks change and
 * convert reads back after a redraw.
 */
package com.baijiayun.sihaigongkao.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.bean.FastBeginBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class KnowsFastOptionAdapter(private var ques_model: String, data: List<FastBeginBean.FastBeginOptionBean>): BaseQuickAdapter<FastBeginBean.FastBeginOptionBean, BaseViewHolder>(
    R.layout.item_knows_fast_option
    ,data){
    /**
     * The model is set before setNewData because the rebind that call triggers reads ques_model.
     */
    fun setItemData(ques_model: String ,data: List<FastBeginBean.FastBeginOptionBean>){
        this.ques_model = ques_model
        setNewData(data)
    }
    override fun convert(helper: BaseViewHolder, bean: FastBeginBean.FastBeginOptionBean) {
        val textView = helper.getView<TextView>(R.id.tv_option)
        textView.text = bean.answer

        if (ques_model == "0" || ques_model == "2" || ques_model == "5") {
            if (bean.is_check == 1) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                textView.setBackgroundResource(R.drawable.problem_select_yes)
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_333))
                textView.setBackgroundResource(R.drawable.problem_select_no)
            }
        } else {
            if (bean.is_check == 1) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                textView.setBackgroundResource(R.drawable.checkbox_yes_bg)
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_333))
                textView.setBackgroundResource(R.drawable.checkbox_no_bg)
            }
        }

        textView.setOnClickListener {
            // In single-choice mode, tapping the checked option leaves none selected. Tapping
            // another option clears all rows first, so at most one is_check is ever 1.
            if (ques_model == "0" || ques_model == "2" || ques_model == "5") {
                if (bean.is_check == 1) {
                    bean.is_check = 0
                } else {
                    for (i in (0 until mData.size)){
                        mData[i].is_check = 0
                    }
                    bean.is_check = 1
                }
            } else {
                if (bean.is_check == 1) {
                    bean.is_check = 0
                } else {
                    bean.is_check = 1
                }
            }

            // The whole list is redrawn because a single-choice tap can change rows other than the
            // one tapped.
            notifyDataSetChanged()
        }
    }
}

/*
 * Binds one question's answer options into ExamOptionView rows, passing each option and the
 * question model to the view. When a view reports a choice, every option's is_check is reset to 0,
 * the listener from setNextListener receives that option, and all rows redraw. setShowParse and
 * setItemData replace display state or data and refresh the whole list.
 */
package com.baijiayun.sihaigongkao.exercise.adapter

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.exercise.bean.ExamOptionBean
import com.baijiayun.sihaigongkao.exercise.view.ExamOptionView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 试题选项适配器
 */
class ExamOptionAdapter(data: List<ExamOptionBean>?, private var ques_model: String?) :
    BaseQuickAdapter<ExamOptionBean, BaseViewHolder>(
        R.layout.item_exam_option,
        data
    ) {

    private var mNextListener: ((ExamOptionBean) -> Unit)? = null

    fun setShowParse(showParse: Boolean) {
        this.showParse = showParse
        notifyDataSetChanged()
    }

    private var showParse = false

    override fun convert(helper: BaseViewHolder, item: ExamOptionBean) {
        val examOptionView = helper.getView<ExamOptionView>(R.id.examOption)
        // Set again on each bind, so the callback always clears the adapter's current data list,
        // including after setItemData.
        examOptionView.setOnItemNextListener {
            it.let {
                data.forEach { bean ->
                    bean.is_check = 0
                }
                mNextListener?.invoke(it)
                notifyDataSetChanged()
            }
        }
        examOptionView.showParse = showParse
        examOptionView.setText(ques_model ?: "", item)
    }

    fun setItemData(ques_model: String?, data: List<ExamOptionBean>) {
        this.ques_model = ques_model
        setNewData(data)
    }

    fun setNextListener(listener: ((ExamOptionBean) -> Unit)? = null) {
        mNextListener = listener
    }
}

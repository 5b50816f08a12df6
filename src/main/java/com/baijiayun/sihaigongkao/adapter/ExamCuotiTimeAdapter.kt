/*
 * Shows a list of ExamErrorTimeBean.Data rows, each with a selection icon, question text with a
 * colored type prefix, and an optional source and time line. Two pieces of state are shared
 * between the setters and convert: the adapter's edit flag and each item's isSelected flag.
 * setEditStatus changes the flag and clears every selection, while setAllItemSelected rewrites
 * every flag and redraws the whole list.
 */
package com.baijiayun.sihaigongkao.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.bean.ExamErrorTimeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExamCuotiTimeAdapter(list: List<ExamErrorTimeBean.Data>) :
    BaseQuickAdapter<ExamErrorTimeBean.Data, BaseViewHolder>(R.layout.item_exam_cuoti_time, list) {

    private var isEditStatus = false

    /**
     * 设置编辑模式
     */
    fun setEditStatus(isEditStatus: Boolean) {
        this.isEditStatus = isEditStatus
        // Switching mode in either direction drops earlier picks, so no row stays selected while
        // its icon is hidden.
        setAllItemSelected(false)
    }

    /**
     * 全选或取消全选
     */
    fun setAllItemSelected(isSelected: Boolean) {
        for (i in 0 until mData.size) {
            mData[i].isSelected = isSelected
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ExamErrorTimeBean.Data) {
        val ivSelect = helper.getView<ImageView>(R.id.item_iv_select)
        val tvContent = helper.getView<TextView>(R.id.item_tv_content)
        val tvSource = helper.getView<TextView>(R.id.item_tv_source)
        val tvTime = helper.getView<TextView>(R.id.item_tv_time)

        // Visibility and selected state are set on every bind because rows are recycled and would
        // otherwise keep another item's state.
        ivSelect.visibility = if (isEditStatus) View.VISIBLE else View.GONE
        ivSelect.isSelected = item.isSelected
        // The prefix is always a non-null string here, so getContentText never takes its
        // zero-length fallback from this call.
        tvContent.text = getContentText("(${item.ques_model_text})", item.ques_stem)

        // A null or blank source hides the view and clears its text, so a recycled row never shows
        // a stale value.
        if (item.ques_source.isNullOrBlank()) {
            tvSource.visibility = View.GONE
            tvSource.text = ""
        } else {
            tvSource.visibility = View.VISIBLE
            tvSource.text = item.ques_source
        }

        if (item.creatime.isNullOrBlank()) {
            tvTime.visibility = View.GONE
            tvTime.text = ""
        } else {
            tvTime.visibility = View.VISIBLE
            tvTime.text = item.creatime
        }
    }

    private fun getContentText(modeText: String?, content: String?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
            .append(modeText)
            .append(content)

        // Only the prefix is colored, for example "(单选)" of length 4 covers indices 0 to 4 and the
        // stem keeps the default color.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_main)),
            0, modeText?.length ?: 0,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return builder
    }
}

/*
 * Renders search results for answered questions. Each row shows a fixed label colored main_bg,
 * then the question content, then a source line made from year and area.
 */
package com.baijiayun.sihaigongkao.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.bean.SearchExamExpoundingBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchExpoundingAdapter(mData: List<SearchExamExpoundingBean.ListsBean>) : BaseQuickAdapter<SearchExamExpoundingBean.ListsBean, BaseViewHolder>(R.layout.item_seach_text, mData) {
    override fun convert(holder: BaseViewHolder, bean: SearchExamExpoundingBean.ListsBean) {
       val conentSearch = holder.getView<TextView>(R.id.search_exam_content)
       var sourcreTv = holder.getView<TextView>(R.id.tv_source)

        val ssb = SpannableStringBuilder("（作答题）")
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_bg))
        // The span is set before appending, so it covers exactly the label.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended content at the default color.
        ssb.setSpan(colorSpan, 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(bean.ques_content)
        conentSearch.text = ssb

        sourcreTv.text = "来源：${bean.year}-${bean.area}"
    }
}

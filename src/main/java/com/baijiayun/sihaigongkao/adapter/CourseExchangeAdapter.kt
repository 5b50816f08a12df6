/*
 * Binds a course card: name, description, buyer count, a styled original price and a horizontal
 * list of the course's teachers. TeacherHolder carries the nested teacher adapter, so each holder
 * builds that list once and only swaps its data when it is rebound to another course. Clicks on
 * the action button are sent to the adapter's item-child click listener.
 */
package com.baijiayun.sihaigongkao.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.bean.CourseListItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CourseExchangeAdapter(list: MutableList<CourseListItemBean>) :
    BaseQuickAdapter<CourseListItemBean, CourseExchangeAdapter.TeacherHolder>(
        R.layout.item_exchange_course, list
    ) {

    override fun convert(holder: TeacherHolder, bean: CourseListItemBean) {
        holder.addOnClickListener(R.id.item_tv_action)
        val item_tv_course_name = holder.getView<TextView>(R.id.item_tv_course_name)
        val item_tv_course_info = holder.getView<TextView>(R.id.item_tv_course_info)
        val item_rv_course_teacher = holder.getView<RecyclerView>(R.id.item_rv_course_teacher)
        val item_tv_sale_num = holder.getView<TextView>(R.id.item_tv_sale_num)
        val item_tv_price = holder.getView<TextView>(R.id.item_tv_price)
        val item_tv_action = holder.getView<TextView>(R.id.item_tv_action)

        item_tv_course_name.text = bean.course_name
        item_tv_course_info.text = bean.describe_details
        // A null or blank sold_number_front shows as 0. For example, "  " gives "已有0人购买".
        item_tv_sale_num.text = "已有${bean.sold_number_front.takeIf { it.isNullOrBlank()==false } ?: "0"}人购买"
        val spannableString = SpannableStringBuilder()
        spannableString.append("原价：")
        // The second argument makes the 16 a dp value, not pixels.
        val sizeSpan1 = AbsoluteSizeSpan(16, true)
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF9920"))
        val styleSpan = StyleSpan(Typeface.BOLD)
        // The prefix is three characters, so the spans start at index 3. With original_price "99"
        // they cover "¥99", that is indices 3 to 6, and leave the prefix unstyled.
        val startIndex = spannableString.length
        spannableString.append("¥${bean.original_price}")
        spannableString.setSpan(foregroundColorSpan,startIndex,spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(styleSpan,startIndex,spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(sizeSpan1,startIndex,spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Passes a fixed copy of the built text to the view.
        item_tv_price.text = SpannedString(spannableString)


        // A null teacher list becomes an empty one, so the nested adapter always gets a list.
        val teachers = bean.lecturer_data ?: ArrayList() //老师列表
        // The layout manager and adapter are set only on a holder's first bind. Later binds reuse
        // them and replace the data, which also clears teachers left over from a previous course.
        if (holder.teacherAdapter == null) {
            item_rv_course_teacher.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            val adapter = CourseListTeacherAdapter(teachers)
            holder.teacherAdapter = adapter
            item_rv_course_teacher.adapter = adapter
        } else {
            holder.teacherAdapter?.setNewData(teachers)
        }
    }


    /**
     * Keeps the nested teacher adapter alive across binds of this holder.
     */
    class TeacherHolder(v: View) : BaseViewHolder(v) {
        var teacherAdapter: CourseListTeacherAdapter? = null
    }
}

/*
 * Lists year strings in a bottom dialog and marks the one equal to the year given at construction.
 */
package com.baijiayun.sihaigongkao.adapter.home

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baijiayun.sihaigongkao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * selectYear is fixed for the adapter's lifetime; changing the highlighted year needs a new
 * adapter.
 */
class HomeYearDialogAdapter(private val selectYear: String, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_bottom_dialog_item_year, data) {

    override fun convert(holder: BaseViewHolder, bean: String) {
        val selectIv = holder.getView<ImageView>(R.id.iv_selected)
        val tv = holder.getView<TextView>(R.id.tv_title)
        tv.text = bean
        if (TextUtils.equals(selectYear, bean)) {
            selectIv.visibility = View.VISIBLE
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_text_333))
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so titles line up whether
            // or not a row is selected.
            selectIv.visibility= View.INVISIBLE
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_text_999))
        }
    }
}

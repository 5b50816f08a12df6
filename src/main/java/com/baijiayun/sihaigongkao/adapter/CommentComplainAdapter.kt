/*
 * Shows complaint reasons as plain strings and highlights the one passed to setSelected. The
 * selection is stored by value, not by position, so every row whose text equals it is drawn as
 * selected.
 */
package com.baijiayun.sihaigongkao.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baijiayun.sihaigongkao.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CommentComplainAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_comment_complain_type, list) {
    private var selectedItem: String? = null

    /**
     * Redraws all rows, because the row that was selected before is not tracked.
     */
    fun setSelected(item: String) {
        selectedItem = item
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {

        val tv = holder.getView<TextView>(R.id.item_tv_name)
        tv.text = item
        // Both branches set the background and text color, so a recycled row never keeps the look
        // of the row it showed before.
        if (selectedItem == item) {
            tv.setBackgroundResource(R.drawable.shape_solid_f2fffb_rect_5)
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_main))
        } else {
            tv.setBackgroundResource(R.drawable.shape_solid_f7_rect_5)
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_333))
        }
    }

}

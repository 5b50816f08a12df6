/*
 * Lists downloaded handout courses, each with a cover image, a course name and a selection icon.
 * The icon is shown only in edit state. changeStatus switches that state and clears every item's
 * selection, then redraws the list. convert picks the icon from each item's isSelected flag.
 */
package com.baijiayun.sihaigongkao.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.ext.DownloadHandoutListBean
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralabex.wheateandtest.util.GlideApp

class DownloadHandoutAdapter(list: MutableList<DownloadHandoutListBean>) :
    BaseQuickAdapter<DownloadHandoutListBean, BaseViewHolder>(R.layout.item_download_handout_list, list) {
    private var isEditState: Boolean = false

    /**
     * Entering or leaving edit state always starts with no item selected.
     */
    fun changeStatus(isEditState: Boolean) {
        this.isEditState = isEditState
        data.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: DownloadHandoutListBean) {
        val iv_selected = holder.getView<ImageView>(R.id.iv_selected)
        val iv_pic = holder.getView<ImageView>(R.id.iv_pic)
        val tv_name = holder.getView<TextView>(R.id.tv_name)

        val courseHandoutDownload = item.courseHandoutDownload
        // RoundedCorners takes its radius in pixels, so the covers are rounded by 16px.
        GlideApp.with(mContext).load(courseHandoutDownload.courseCoverUrl).transform(RoundedCorners(16)).into(iv_pic)
        tv_name.text = courseHandoutDownload.courseName

        iv_selected.setImageResource(if (item.isSelected) R.drawable.ic_button_yes else R.drawable.ic_button_no)
        // In normal state the icon is GONE, so it takes up no room in the row.
        iv_selected.visibility = if (isEditState) View.VISIBLE else View.GONE
    }
}

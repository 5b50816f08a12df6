/*
 * Shows one menu entry in a bottom dialog: an image loaded by Glide from the bean's picture URL
 * and its name below it.
 */
package com.baijiayun.sihaigongkao.adapter.home

import android.widget.ImageView
import android.widget.TextView

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.bean.home.HomeQuesMenuBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralabex.wheateandtest.util.GlideApp

class HomeMenuDialogAdapter(data: MutableList<HomeQuesMenuBean>) : BaseQuickAdapter<HomeQuesMenuBean, BaseViewHolder>(R.layout.home_bottom_dialog_item_menu, data) {

    override fun convert(holder: BaseViewHolder, bean: HomeQuesMenuBean) {
        val imageView = holder.getView<ImageView>(R.id.item_iv)
        val textView = holder.getView<TextView>(R.id.item_tv)
        // The placeholder shows until the image loads, so the row never appears without an icon.
        GlideApp.with(mContext)
                .load(bean.slide_pic)
                .placeholder(R.drawable.img_place_user_header)
                .into(imageView)
        textView.text = bean.slide_name
    }
}

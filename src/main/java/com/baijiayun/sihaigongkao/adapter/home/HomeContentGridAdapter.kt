package com.baijiayun.sihaigongkao.adapter.home

import android.widget.ImageView
import android.widget.TextView

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.bean.home.HomeSlideDataBean
import com.baijiayun.sihaigongkao.home.NewHomeContentFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralabex.wheateandtest.util.GlideApp

/**
 * Lays out icon/label shortcuts in one row, each item taking an equal share of the RecyclerView
 * width.
 */
class HomeContentGridAdapter(data: MutableList<HomeSlideDataBean>) : BaseQuickAdapter<HomeSlideDataBean, BaseViewHolder>(R.layout.home_icon_item, data){
    override fun convert(holder: BaseViewHolder, bean: HomeSlideDataBean) {
        val params = holder.itemView.layoutParams
        // Width is split among at most MAX_GRID_COUNT items, e.g. 1080 px with 3 items and a
        // larger cap gives 360 px each; convert runs only for existing items, so the size is never
        // zero here.
        val itemWidth = recyclerView.measuredWidth / Math.min(NewHomeContentFragment.MAX_GRID_COUNT, mData.size)
        params.width = itemWidth
        holder.itemView.layoutParams = params

        val imageView = holder.getView<ImageView>(R.id.home_iconitem_img)
        val textView = holder.getView<TextView>(R.id.home_iconitem_txt)
        GlideApp.with(mContext)
            .load(bean.slide_pic)
            .placeholder(R.drawable.img_place_user_header)
            .into(imageView)
        textView.text = bean.slide_name
    }
}

/*
 * Builds one horizontal row of equal-width icon items from a list of slide beans. Each item loads
 * its picture with Glide and passes taps to a listener along with the item's index and bean. Every
 * setData call first removes the old children, so it can be called again with new data.
 */
package com.baijiayun.sihaigongkao.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.bean.home.HomeSlideDataBean
import com.bralabex.wheateandtest.util.GlideApp

class HomeGridView : LinearLayout {
    interface OnChildItemListener {
        fun onItemClick(position: Int, bean: HomeSlideDataBean)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var listener: OnChildItemListener? = null

    fun setData(data: List<HomeSlideDataBean>){
        removeAllViews()
        // After clearing, an empty list leaves the row with no items.
        if (data.isNullOrEmpty()) return
        orientation =  HORIZONTAL
        // weightSum matches the item count and each child has weight 1, so four items each take a
        // quarter of the width.
        weightSum = data.size.toFloat()
        data.forEachIndexed { index, it ->
            val view = LayoutInflater.from(context).inflate(
                R.layout.home_icon_item,null)
            val img = view.findViewById<ImageView>(R.id.home_iconitem_img)
            val txt = view.findViewById<TextView>(R.id.home_iconitem_txt)
            view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            GlideApp.with(context).load(it.slide_pic).placeholder(R.drawable.img_place_user_header).into(img)
            txt.setText(it.slide_name)
            // The listener field is read when the tap happens, so a listener set after setData
            // still gets the clicks.
            view.setOnClickListener {view->
                listener?.onItemClick(index, it)
            }
            // Items with a non-zero flag are made INVISIBLE, which hides them but keeps their
            // share of the row.
            if (it.flag != 0) view.visibility = View.INVISIBLE else view.visibility = View.VISIBLE
            addView(view)
        }
    }

    fun setOnChildItemListener(listener: OnChildItemListener){
        this.listener = listener
    }

}

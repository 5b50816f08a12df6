/*
 * Shows gifted courses, collapsed to the first three unless expanded. The full list is kept, and
 * setExpand picks the slice handed to setNewData, while changeExpand flips the current state. The
 * constructor gives the base class no data, so rows appear only once setExpand is called.
 */
package com.baijiayun.sihaigongkao.adapter

import android.widget.TextView

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.bean.CourseListItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PayPresentAdapter(private val list: List<CourseListItemBean>) :
    BaseQuickAdapter<CourseListItemBean, BaseViewHolder>(R.layout.item_pay_present) {

    private var isExpand = false

    fun setExpand(isExpand: Boolean){
        this.isExpand = isExpand

        if (list.size > 3) {
            if (isExpand) {
                setNewData(list)
            } else {
                // With five items collapsed, subList(0, 3) shows items 0 to 2. Lists of three or
                // fewer are always shown whole.
                setNewData(list.subList(0, 3))
            }
        } else {
            setNewData(list)
        }
    }

    fun getExpand() : Boolean{
        return isExpand
    }

    fun changeExpand(){
        setExpand(!isExpand)
    }

    override fun convert(helper: BaseViewHolder, item: CourseListItemBean) {
        val tvName = helper.getView<TextView>(R.id.item_tv_name)
        val tvPrice = helper.getView<TextView>(R.id.item_tv_price)
        tvName.text = "【赠送】${item.course_name}"
        tvPrice.text = "价值¥${item.price}"
    }

}

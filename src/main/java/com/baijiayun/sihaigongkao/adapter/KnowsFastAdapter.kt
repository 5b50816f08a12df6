/*
 * Binds each FastBeginBean to a ScanAnswerItemView in the item_knows_scan layout, and the view's
 * setData does all the rendering.
 */
package com.baijiayun.sihaigongkao.adapter

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.bean.FastBeginBean
import com.baijiayun.sihaigongkao.view.ScanAnswerItemView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class KnowsFastAdapter(data: List<FastBeginBean>):BaseQuickAdapter<FastBeginBean, BaseViewHolder>(
    R.layout.item_knows_scan
    ,data){
    override fun convert(helper: BaseViewHolder, bean: FastBeginBean) {
        helper.getView<ScanAnswerItemView>(R.id.scan_item).setData(bean)
    }
}

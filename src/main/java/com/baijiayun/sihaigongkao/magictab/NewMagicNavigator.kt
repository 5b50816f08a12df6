/*
 * Configures a CommonNavigator for a row of tabs and attaches a NewMagicIndicatorAdapter, passing
 * the constructor arguments through unchanged.
 */
package com.baijiayun.sihaigongkao.magictab

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

// 标签切换导航器
class NewMagicNavigator @JvmOverloads constructor(
    context: Context,
    tabSize: Int,
    mListener: TabListener,
    tabTextSize: Int = 16,
    tabTextBold: Boolean = true,
    adjustMode: Boolean = false
) : CommonNavigator(context) {
    /**
     * Implemented by the host screen; the adapter calls both methods, one for each title and one
     * on each tap.
     */
    interface TabListener {
        fun getTabTitle(index: Int): String

        fun setViewPagerCurrentItem(index: Int)
    }

    init {
        // Adjust mode spreads the tabs across the full width; otherwise the tabs scroll, and a
        // pivot of 0.5 keeps the selected tab centred.
        if (adjustMode) {
            this.isAdjustMode = true
        } else {
            this.scrollPivotX = 0.5f
        }
        this.setRightPadding(UIUtil.dip2px(this.context, 8.0))
        this.setLeftPadding(UIUtil.dip2px(this.context, 8.0))
        this.adapter = NewMagicIndicatorAdapter(tabSize, mListener, tabTextSize, tabTextBold)
    }
}

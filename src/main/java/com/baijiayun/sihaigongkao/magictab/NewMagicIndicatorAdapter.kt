/*
 * Supplies a MagicIndicator CommonNavigator with one clickable title view per tab and a fixed-size
 * underline indicator. Tab titles and page switching are both delegated to the TabListener. The
 * navigator reads getCount, builds a title view for each index, and a tap on a title passes that
 * index to setViewPagerCurrentItem.
 */
package com.baijiayun.sihaigongkao.magictab

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.baijiayun.sihaigongkao.R
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * tabSize should match the number of titles the listener can supply, because the navigator asks
 * getTitleView for every index from 0 to tabSize minus one.
 */
class NewMagicIndicatorAdapter(
    private val tabSize: Int,
    private val mListener: NewMagicNavigator.TabListener,
    private val tabTextSize: Int = 16,
    private val tabTextBold: Boolean = true
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return tabSize
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.text = mListener.getTabTitle(index)
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_text_333))
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_main))
        // The float setter works in sp, so the default of 16 gives 16sp text.
        simplePagerTitleView.textSize = tabTextSize.toFloat()
        // Bold is applied only when requested; otherwise the view keeps its default typeface.
        if (tabTextBold) simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // The lambda captures index, so each title selects its own page, and the actual page
        // switch is left to the listener.
        simplePagerTitleView.setOnClickListener { mListener.setViewPagerCurrentItem(index) }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at lineWidth, so the underline stays 22dp wide whatever the
        // title width; each dp value below is converted to pixels.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
        indicator.lineWidth = UIUtil.dip2px(context, 22.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
        indicator.setColors(ContextCompat.getColor(context, R.color.color_main))
        return indicator
    }
}

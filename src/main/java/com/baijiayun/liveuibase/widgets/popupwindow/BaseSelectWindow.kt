/*
 * Builds a popup that lists one text row per string in source, inside a vertical container with a
 * rounded, stroked background. The init block draws the background, fills rows through
 * generateViews and only then hands the container to createView. isRead switches both the
 * background color and the row style: interactive rows are centered, have a pressed highlight and
 * color the selectedIndex row, while read-only rows are left-aligned in the assistant text color.
 * Clicks on either kind go to itemClickListener with the row's index in source. Both show methods
 * make the window focusable and outside-touchable before showing it against the anchor.
 */
package com.baijiayun.liveuibase.widgets.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.BaseUIUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder

/**
 * 有多个选项的 popWindow
 *
 * @property source 需要显示的文字资源
 * @property selectedIndex 被选中的位置
 * @param isShowDiv 是否显示分割线
 */
class BaseSelectWindow constructor(
        context: Context,
        private val source: List<String>,
        private val selectedIndex: Int? = -1, //默认给个-1
        private val isShowDiv: Boolean? = false,
        private val isRead: Boolean? = false
) : BaseAutoArrangePopupWindow(context) {

    /**
     * Read only when a row is clicked, so it can be set or replaced after the window is built.
     */
    var itemClickListener: OnItemClickListener? = null

    init {
        val mPopContainer = LinearLayout(context)
        mPopContainer.orientation = LinearLayout.VERTICAL
        directionMode = 1
        //圆角背景
        mPopContainer.setBackground(
                DrawableBuilder()
                        .cornerRadius(context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                        .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke_10))
                        .strokeWidth(1)
                        .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, if (isRead == true) R.attr.base_theme_window_bg_color else R.attr.base_theme_brand_container_color))
                        .build()
        )
        BaseUIUtils.setRoundCorner(mPopContainer, context.resources.getDimension(R.dimen.bjy_base_common_bg_radius))

        // Rows must exist before createView runs, so that the container it receives is already
        // complete.
        generateViews(mPopContainer)

        createView(mPopContainer, false)
    }

    /**
     * Padding is 4dp top and bottom and 8dp left and right. For three strings with isShowDiv true
     * the container gets five children: row, divider, row, divider, row.
     */
    private fun generateViews(container: LinearLayout) {
        source.forEachIndexed { index, s ->
            val tv = TextView(context)
            tv.id = View.generateViewId()
            if (isRead != true) {
                // The default -1 and a null selectedIndex match no index, so in that case no row
                // is highlighted.
                if (selectedIndex?.equals(index) == true) {
                    tv.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                } else {
                    tv.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color))
                }
                tv.setBackground(
                        StateListDrawableBuilder()
                                .normal(DrawableBuilder().build())
                                .pressed(DrawableBuilder().solidColor(ContextCompat.getColor(context, R.color.base_main_color_layer_20)).build())
                                .build()
                )
                tv.gravity = Gravity.CENTER
            } else {
                //只读，居左
                tv.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_assistant_text_color))
                // Read-only rows get no pressed-state background.
                tv.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            val padding = DisplayUtils.dip2px(context, 4f)
            tv.setPadding(padding * 2, padding, padding * 2, padding)
            tv.text = s
            // index counts positions in source, not children of the container, so dividers do not
            // shift it.
            tv.setOnClickListener { itemClickListener?.onItemClick(it, index) }
            container.addView(tv, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Dividers go only between rows, never after the last one.
            if (isShowDiv == true && index < source.size - 1) {
                val div = View(context)
                div.setBackgroundColor(ContextCompat.getColor(context, R.color.base_divider_line_other))
                container.addView(div, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context, 1f)))
            }
        }
    }

    /**
     * The one-argument call always uses direction 1. The overload below lets the caller pick the
     * direction and applies the same focus and outside-touch settings first.
     */
    override fun show(anchor: View) {
        isFocusable = true
        isOutsideTouchable = true
        showWithViewOfDirection(anchor, 1)
    }

    fun show(anchor: View, direction: Int = 1) {
        isFocusable = true
        isOutsideTouchable = true
        showWithViewOfDirection(anchor, direction)
    }

    /**
     * Left empty: this window registers nothing here.
     */
    override fun initViewDataHashMap() {
    }

    /**
     * position is the index into source of the clicked row.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}

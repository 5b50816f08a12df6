/*
 * A frame layout that sizes itself to a 16:9 box no wider than 650 dp and clips its children to
 * corners rounded at 8 dp.
 */
package com.baijiayun.sihaigongkao.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.baijiayun.sihaigongkao.ext.dp

/**
 * 16：9的比例带圆角的FrameLayout
 */
class Ratio169FrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val RATIO: Float = 16F / 9

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, an available width of 1080 px with 650.dp larger than that keeps width
        // 1080, and height becomes 1080 / (16/9) = 607 after truncation.
        val width = Math.min(MeasureSpec.getSize(widthMeasureSpec), 650.dp)
        val height = (width / RATIO).toInt()
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(widthMeasureSpec)))
    }

    override fun dispatchDraw(canvas: Canvas?) {
        val cornerRadius = 8.dp.toFloat()
        canvas?.let {
            val path = Path()
            // The clip uses the measured size, so any child drawing outside the 16:9 box is cut
            // off.
            val rect = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
            // The clip is applied before super.dispatchDraw so that the children are drawn inside
            // it.
            canvas.clipPath(path)
        }
        super.dispatchDraw(canvas)
    }
}

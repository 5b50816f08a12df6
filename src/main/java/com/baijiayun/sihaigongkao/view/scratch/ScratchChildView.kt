package com.baijiayun.sihaigongkao.view.scratch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.baijiayun.sihaigongkao.databinding.ViewScratchChildBinding
import java.util.LinkedList

/**
 * One layer of the scratch pad (upper, type 0, above cutY; lower, type 1, below it). It places the
 * points of its type in its own coordinates and draws them.
 */
class ScratchChildView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = ViewScratchChildBinding.inflate(LayoutInflater.from(context), this, true)
    private var pointType = 0
    private var cutY = 0

    fun setPointType(type: Int) {
        pointType = type
        binding.vScratch.pointType = type
    }

    fun setPoints(points: LinkedList<List<Point>>) {
        binding.vScratch.points = points
        refreshView()
    }

    fun setCutY(cutY: Int) {
        this.cutY = cutY
    }

    /**
     * Sizes the drawing: contentHeight above 0 makes it that tall, otherwise it fills this layer.
     */
    fun setViewsHeight(viewHeight: Int, contentHeight: Int) {
        val lp = binding.vScratch.layoutParams
        lp.height = if (contentHeight > 0) contentHeight else ViewGroup.LayoutParams.MATCH_PARENT
        binding.vScratch.layoutParams = lp
    }

    /**
     * Called for each new point before it joins its stroke; a point of this layer gets its place
     * in the layer (its y less the layer's top, plus the current scroll).
     */
    fun addPointListener(p: Point, lp: Point?, list: MutableList<Point>) {
        if (p.pointType != pointType) return
        p.offset = scrollY
        p.realityY = p.y - (if (pointType == 1) cutY else 0) + p.offset
    }

    fun refreshView() {
        binding.vScratch.invalidate()
    }

    fun clearAll() {
        refreshView()
    }
}

/*
 * Builds one red Path, 3 dp wide with round caps and joins, from the strokes in points on every
 * draw. Each stroke contributes only its points whose type equals pointType. A change to points or
 * pointType shows only after the view is redrawn.
 */
package com.baijiayun.sihaigongkao.view.scratch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import java.util.LinkedList

/**
 * Draws the strokes of one layer: of each stroke, the runs of points whose type is this layer's.
 */
class ScratchDrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Each inner list is one stroke, drawn in order; an empty stroke adds nothing.
     */
    var points: LinkedList<List<Point>> = LinkedList()
    var pointType = 0
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is rebuilt from scratch each time, so strokes removed from points disappear on
        // the next draw.
        path.reset()
        for (stroke in points) {
            var drawing = false
            for (p in stroke) {
                // A point of another type ends the current run, so the next matching point starts
                // a new subpath. For types 0,0,1,0 with pointType 0, the first two points are
                // joined and the fourth starts a lone subpath.
                if (p.pointType != pointType) {
                    drawing = false
                    continue
                }
                if (drawing) {
                    path.lineTo(p.x.toFloat(), p.realityY.toFloat())
                } else {
                    path.moveTo(p.x.toFloat(), p.realityY.toFloat())
                    drawing = true
                }
            }
        }
        canvas.drawPath(path, paint)
    }
}

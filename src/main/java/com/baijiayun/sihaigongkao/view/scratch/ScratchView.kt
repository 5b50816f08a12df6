/*
 * Joins a ScratchParentView with two ScratchChildView layers, typed 0 and 1, and all three share
 * one stroke collection. Each point captured by the parent is tagged by comparing its y with cutY,
 * then passed to both children. When a segment crosses cutY, two crossing points are inserted into
 * the stroke first. prevPath and nextPath give undo and redo through the tempPoint snapshot, which
 * the parent's refresh callback clears. cutY stays 0 until setAllViewsHeight reads the bottom
 * view's top after layout, so before that every point is typed 1.
 */
package com.baijiayun.sihaigongkao.view.scratch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.baijiayun.sihaigongkao.R
import java.util.LinkedList

class ScratchView : FrameLayout {
    /**
     * This same instance is handed to both children and the parent, so clearing or trimming it in
     * place affects every view at once.
     */
    private var mPoints = LinkedList<List<Point>>()
    /**
     * Redo buffer: a snapshot of all strokes taken on the first undo or redo after drawing. Any
     * new drawn move clears it.
     */
    private val tempPoint = LinkedList<List<Point>>()
    private val v_top: ScratchChildView
    private val v_bottom: ScratchChildView
    private val v_p: ScratchParentView
    private var cutY = 0
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_scratch, this, true)
        v_top = findViewById(R.id.v_top)
        v_bottom = findViewById(R.id.v_bottom)
        v_p = findViewById(R.id.v_scr)
        v_top.setPointType(0)
        v_bottom.setPointType(1)
        v_top.setPoints(mPoints)
        v_bottom.setPoints(mPoints)
        v_p.setPoints(mPoints)

        initListener()
    }

    private fun initListener() {
        v_p.setNeedRefresh {
            tempPoint.clear()
            refreshViews()
        }
        v_p.setAddPointListener { p, lp, list ->
            if (p.y < cutY) {
                p.pointType = 0 // 上层
            } else {
                p.pointType = 1 // 底层
            }
            v_top.addPointListener(p, lp, list)
            v_bottom.addPointListener(p, lp, list)
            flatList(p, lp, list)
        }
    }

    private fun flatList(p: Point, lp: Point?, list: MutableList<Point>) {
        if (lp == null) {
            return
        }
        // 是否横穿底层及上层
        val pType = p.pointType
        val lpType = lp.pointType
        // Two consecutive points of different types always lie on opposite sides of cutY. This
        // means y1 and y2 differ, so the division below never divides by zero.
        if (pType == lpType) {
            return
        }

        // 求横穿的坐标, 扁平化处理， 输出到同个集合
        val x1 = p.x
        val y1 = p.y
        val x2 = lp.x
        val y2 = lp.y
        val x = cutY

        // Linear interpolation at y = cutY. Example: p = (10, 120), lp = (30, 80), cutY = 100
        // gives (100 − 120) / (80 − 120) = 0.5, and 0.5 × 20 added to 10 gives tempX = 20.
        val tempX = (x1 + (x - y1).toFloat() / (y2 - y1) * (x2 - x1)).toInt()
        val up = Point(tempX, cutY)
        up.pointType = 1
        val down = Point(tempX, cutY)
        down.pointType = 0

        // The crossing point on lp's layer is added first, then the one on p's layer. Each takes
        // its neighbour's offset. A type-1 point gets realityY 0 plus offset, and a type-0 point
        // gets cutY plus offset. Both land before p, which the parent appends afterwards.
        if (pType == 0) {
            if (lpType == 1) {
                up.realityY = 0 + lp.offset
                up.offset = lp.offset
                list.add(up)
                down.realityY = cutY + p.offset
                down.offset = p.offset
                list.add(down)
            }
        } else if (pType == 1) {
            if (lpType == 0) {
                down.realityY = cutY + lp.offset
                down.offset = lp.offset
                list.add(down)
                up.realityY = 0 + p.offset
                up.offset = p.offset
                list.add(up)
            }
        }

    }


    private fun refreshViews() {
        v_top.refreshView()
        v_bottom.refreshView()
    }

    private fun clearAll() {
        // Clears in place rather than reassigning, so the parent keeps writing to the emptied
        // list.
        mPoints.clear()
        tempPoint.clear()
        v_top.clearAll()
        v_bottom.clearAll()
    }

    /**
     * 设置全部边斗数据
     */
    fun setAllPoints(list: LinkedList<List<Point>>) {
        this.mPoints = list
        tempPoint.clear()
        v_top.setPoints(list)
        v_bottom.setPoints(this.mPoints)
        v_p.setPoints(this.mPoints)
    }

    /**
     * 上一步
     */
    fun prevPath() {
        if (tempPoint.isEmpty()) {
            tempPoint.addAll(mPoints)
        }
        if (tempPoint.isEmpty()) {
            return
        }
        if (mPoints.isEmpty()) {
            return
        }
        mPoints.removeLast()
        refreshViews()
    }

    /**
     * 下一步
     */
    fun nextPath() {
        if (tempPoint.isEmpty()) {
            tempPoint.addAll(mPoints)
        }
        if (tempPoint.isEmpty()) {
            return
        }
        // Redo takes the next stroke by index. With 1 of 3 strokes shown, it re-adds tempPoint[1],
        // and it stops once all 3 are back.
        if (mPoints.size == tempPoint.size) {
            return
        }
        mPoints.add(tempPoint[mPoints.size])
        refreshViews()
    }

    /**
     * 删除涂鸦路径
     */
    fun deleteAllPath() {
        clearAll()
    }

    /**
     * 设置所有View的高度
     */
    fun setAllViewsHeight(topHeight: Int, topContentHeight: Int, bottomHeight: Int = 0, bottomContentHeight: Int = 0) {
        val top1 = v_top.layoutParams
        // A zero or negative topHeight makes the top layer fill the parent.
        if (topHeight <= 0) {
            top1.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            top1.height = topHeight
        }
        v_top.layoutParams = top1

        val bottom = v_bottom.layoutParams
        bottom.height = bottomHeight
        v_bottom.layoutParams = bottom

        v_top.setViewsHeight(-1, -1)
        // The bottom view's top is only known after layout, so cutY is read in a posted runnable
        // and then pushed to both layers.
        v_bottom.post {
            cutY = v_bottom.top
            v_top.setCutY(cutY)
            v_bottom.setCutY(cutY)
        }
    }
}

/*
 * Records single-finger touch strokes as lists of points in a stroke collection that other views
 * can share. A down event starts a new stroke, adds the down point and appends the stroke to the
 * collection. Each move that lands beyond touch slop of the down point adds a point: the add-point
 * listener is called before the point is stored, and the refresh listener after. A second finger
 * stops recording until the next down, and on up a stroke with fewer than five points is removed.
 */
package com.baijiayun.sihaigongkao.view.scratch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import java.util.LinkedList
import kotlin.math.sqrt

class ScratchParentView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Holds every stroke. setPoints replaces this with the owner's collection, so strokes are
     * appended and removed in place on that shared list.
     */
    private var mAllPoints = LinkedList<List<Point>>()
    private var mPoints = mutableListOf<Point>()
    /**
     * Counts pointers in the current gesture: a down sets it to 1, each extra pointer raises it
     * and up resets it to 0. Points are recorded only while it is exactly 1.
     */
    private var mode = 0
    private var downX = 0F
    private var downY = 0F
    private var tempY = 0F
    private var mRefreshListener: (() -> Unit)? = null
    private var mAddPointListener: ((Point, Point?, list: MutableList<Point>) -> Unit)? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.apply {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    onActionDown(this)
                }
                MotionEvent.ACTION_MOVE -> {
                    onActionMove(this)
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    mode++
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    onActionUp(this)
                }
            }
        }
        // Returning true claims the whole gesture, so move and up events keep arriving here.
        return true
    }

    private fun onActionUp(event: MotionEvent) {
        // Strokes of fewer than five points, such as a down plus three moves, are treated as taps
        // and dropped.
        if (mPoints.size < 5) {
            mAllPoints.remove(mPoints)
        }
        downX = 0F
        downY = 0F
        mode = 0
        tempY = 0F
    }

    private fun onActionMove(event: MotionEvent) {
        val x = event.x
        val y = event.y
        // Slop is measured from the down point, not from the last point. With a slop of 8 px, an
        // offset of (6, 8) gives a distance of 10, so a point is added.
        if (isMove(x - downX, y - downY) && mode == 1) {
            addPoint(Point(x.toInt(), y.toInt()))
            mRefreshListener?.invoke()
        }
        tempY = y
    }

    private fun onActionDown(event: MotionEvent) {
        downX = event.x
        downY = event.y
        tempY = downY
        mode = 1
        // A trailing stroke of zero or one point left over from an earlier gesture is dropped
        // before the new stroke starts.
        if (mAllPoints.isNotEmpty()) {
            val temp = mAllPoints[mAllPoints.size - 1]
            if (temp.isEmpty()) {
                mAllPoints.remove(temp)
            } else if (temp.size == 1) {
                mAllPoints.remove(temp)
            }
        }
        mPoints = mutableListOf()
        addPoint(Point(downX.toInt(), downY.toInt()))
        mAllPoints.add(mPoints)
    }


    private fun addPoint(point: Point) {
        val lastPoint = if (mPoints.isEmpty()) null else mPoints[mPoints.size - 1]
        // The listener runs before the append, so it sees the previous last point (null for the
        // first point) and can insert points into the live list ahead of the new one.
        mAddPointListener?.invoke(point, lastPoint, mPoints)
        mPoints.add(point)
    }

    private fun isMove(offsetX: Float, offsetY: Float): Boolean {
        val distance = sqrt((offsetX * offsetX + offsetY * offsetY).toDouble()).toFloat()
        return distance >= ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * 设置数据集合
     */
    fun setPoints(mPoints: LinkedList<List<Point>>) {
        this.mAllPoints = mPoints
    }

    fun setNeedRefresh(listener: (() -> Unit)? = null) {
        mRefreshListener = listener
    }

    fun setAddPointListener(listener: ((Point, Point?, MutableList<Point>) -> Unit)? = null) {
        this.mAddPointListener = listener
    }

}

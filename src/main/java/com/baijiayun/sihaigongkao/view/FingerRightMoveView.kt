/*
 * An overlay that removes itself from its parent 5000 ms after it is attached unless the user
 * drags it. Touches pass to a GestureDetector. A rightward drag beyond the touch slop moves the
 * view under the finger and cancels the timed removal, and lifting or cancelling after such a drag
 * removes the view at once. A confirmed single tap runs the callback given to setSingleClick.
 */
package com.baijiayun.sihaigongkao.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import kotlin.math.abs

class FingerRightMoveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var downX = 0f
    /**
     * Set by onScroll once a drag has moved the view; read and cleared by onTouchEvent on up or
     * cancel.
     */
    private var isMove = false
    private val runnable = Runnable {
        removeFromParent(this@FingerRightMoveView)
    }

    private val mListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true keeps the detector receiving the rest of the gesture. onScroll measures
        // from e1, not from downX.
        override fun onDown(e: MotionEvent?): Boolean {
            downX = e?.rawX ?: 0f
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            if (e1 != null && e2 != null) {
                // The move call comes before the OR so that every scroll moves the view; isMove
                // then stays true for the rest of the gesture.
                isMove = moveViewWithFinger(this@FingerRightMoveView, e2.rawX, e1.rawX) || isMove
                if (isMove) {
                    removeCallbacks(runnable)
                }
            }
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            mSingleClick ?.run { this() }
            return true
        }
    }

    private var mSingleClick: (() -> Unit)? = null
    private val mGestureDetector = GestureDetector(context, mListener)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The timer starts again on every attach, and only a drag cancels it.
        postDelayed(runnable, 5000)
    }

    fun setSingleClick(singleClick: (() -> Unit)? = null) {
        mSingleClick = singleClick
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.run {
            // Checked before the detector sees the event, so removal on lift happens whatever the
            // detector returns.
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                if (isMove) {
                    isMove = false
                    removeFromParent(this@FingerRightMoveView)
                }
            }
        }
        return mGestureDetector.onTouchEvent(event)
    }

    private fun moveViewWithFinger(v: View, rawX: Float, downX: Float): Boolean {
        val mTouchSlop = ViewConfiguration.get(v.context).scaledTouchSlop
        // Movement within the touch slop, or to the left, leaves the view in place and reports no
        // move. isMove stays set once any scroll in the gesture has moved the view.
        if (abs(rawX - downX) < mTouchSlop) {
            return false
        }
        if (rawX < downX) {
            return false
        }
        // Centres the view on the finger's raw x and keeps its top. For example, width 200 and
        // rawX 500 give left 400 and right 600.
        val left = rawX - v.width / 2
        val top = v.top.toFloat()
        v.layout(left.toInt(), top.toInt(), (left + v.width).toInt(), (top + v.height).toInt())
        return true
    }

    private fun removeFromParent(v: View?) {
        v ?: return
        val parent = v.parent ?: return
        (parent as ViewGroup).removeView(this)
    }
}

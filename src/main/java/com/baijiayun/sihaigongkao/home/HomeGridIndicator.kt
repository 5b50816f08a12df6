/*
 * Draws a horizontal scroll indicator: a rounded track across the whole view with a shorter,
 * differently coloured bar on top, shifted by a fraction the caller sets. onSizeChanged computes
 * all geometry from the view size, and onDraw reads it on every redraw. setCurrentPer and reset
 * store the fraction and call invalidate, so the bar moves on the next frame.
 */
package com.baijiayun.sihaigongkao.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class HomeGridIndicator: View {
    private val mPaint = Paint()
    private var mWidth: Int = 0
    private var mHeight:Int = 0
    private var mMaxScrollX: Int = 0
    private var mCurPercent:Float = 0f
    private var mY:Float = 0f
    private var mLineWidth:Int = 0
    private var bgColor = 0
    private var indicatorColor = 0
    constructor(context: Context):super(context){
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeCap = Paint.Cap.ROUND
        bgColor = ContextCompat.getColor(context,
            com.baijiayun.sihaigongkao.R.color.color_e9)
        indicatorColor = ContextCompat.getColor(context,
            com.baijiayun.sihaigongkao.R.color.color_main)
    }
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeCap = Paint.Cap.ROUND
        bgColor = ContextCompat.getColor(context,
            com.baijiayun.sihaigongkao.R.color.color_e9)
        indicatorColor = ContextCompat.getColor(context,
            com.baijiayun.sihaigongkao.R.color.color_main)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr){
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeCap = Paint.Cap.ROUND
        bgColor = ContextCompat.getColor(context,
            com.baijiayun.sihaigongkao.R.color.color_e9)
        indicatorColor = ContextCompat.getColor(context,
            com.baijiayun.sihaigongkao.R.color.color_main)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mWidth = w
        mHeight = h
        // The stroke is as thick as the view is tall, and round caps stick out half the height at
        // each end, which is why lines start and end mY in from the edges.
        mPaint.strokeWidth = h.toFloat()
        mMaxScrollX = mWidth / 2
        mY = mHeight / 2f
        // Example with w=200 and h=10: mY=5, the bar is 90 long and can shift 100. At fraction 0
        // it spans 5..95, or 0..100 with its caps. At fraction 1 it spans 105..195, or 100..200
        // with its caps, so it just reaches the right edge.
        mLineWidth =  mWidth / 2 - mHeight
    }

    override fun onDraw(canvas: Canvas) {
        mPaint.color = bgColor
        // The track is drawn first so the bar paints over it.
        canvas.drawLine(mY, mY, (mWidth - mY), mY, mPaint)
        //draw current indicator
        mPaint.color = indicatorColor
        val startPoint = mY + mMaxScrollX * mCurPercent
        canvas.drawLine(startPoint, mY,startPoint + mLineWidth, mY, mPaint)
    }

    /**
     * A fraction of 0 puts the bar over the left half and 1 over the right half; the value is used
     * as given, without clamping.
     */
    fun setCurrentPer(curPercent: Float) {
        mCurPercent = curPercent
        invalidate()
    }


    fun reset() {
        mCurPercent = 0f
        invalidate()
    }
}

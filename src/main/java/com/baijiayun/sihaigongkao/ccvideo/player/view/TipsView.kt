/*
 * An overlay that inflates view_player_tips and shows an error message with two labelled actions.
 * showErrorView makes the view visible, sets the message and both button texts, and binds each
 * button to its own callback.
 */
package com.baijiayun.sihaigongkao.ccvideo.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baijiayun.sihaigongkao.R

class TipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var cl_error: ConstraintLayout
    private lateinit var tv_error: TextView
    private lateinit var tv_left: TextView
    private lateinit var tv_right: TextView

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_player_tips, this, true)
        cl_error = findViewById(R.id.cl_error)
        tv_error = findViewById(R.id.tv_error)
        tv_left = findViewById(R.id.tv_left)
        tv_right = findViewById(R.id.tv_right)
    }

    /**
     * Each call replaces the earlier click listeners, so only the latest callbacks fire. Nothing
     * here hides the view again, so the callbacks or the caller must dismiss it.
     */
    fun showErrorView(
        msg: String,
        leftMsg: String,
        rightMsg: String,
        mLeftClick: () -> Unit,
        mRightClick: () -> Unit

    ) {
        visibility = VISIBLE
        tv_error.text = msg
        tv_left.text = leftMsg
        tv_right.text = rightMsg

        tv_left.setOnClickListener {
            mLeftClick.invoke()
        }
        tv_right.setOnClickListener {
            mRightClick.invoke()
        }
    }

}

/*
 * A bottom menu dialog with three actions, each bound to its own listener that runs before the
 * dialog dismisses. The first two items and their dividers are set to GONE, so only the report and
 * cancel entries are visible. Cancel only dismisses. onStart places the window at the bottom of
 * the screen at full width with a transparent background.
 */
package com.baijiayun.sihaigongkao.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.baijiayun.sihaigongkao.R

class WbBottomMenuDialog(
    context: Context,
    private val mListener1: () -> Unit,
    private val mListener2: () -> Unit,
    private val mListener3: () -> Unit
) : AppCompatDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wb_menu)
        findViewById<TextView>(R.id.tv_top)?.run {
            // While the view is GONE it cannot be tapped, so mListener1 is not reached even though
            // it is attached.
            visibility = View.GONE
            setOnClickListener {
                mListener1()
                dismiss()
            }
        }
        findViewById<View>(R.id.v1)?.run {
            visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_not_read)?.run {
            // Also hidden, so mListener2 is not reachable from the visible menu.
            visibility = View.GONE
            setOnClickListener {
                mListener2()
                dismiss()
            }
        }
        findViewById<View>(R.id.v2)?.run {
            visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_report)?.run {
            // The report entry is the only visible action that runs a listener.
            setOnClickListener {
                mListener3()
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_cancel)?.run {
            setOnClickListener { dismiss() }
        }
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            // A transparent window background lets only the layout's own background show.
            setBackgroundDrawableResource(android.R.color.transparent)
            val params = window!!.attributes
            // Bottom and centered at full width with wrapped height, so the menu sits along the
            // bottom edge at its content height.
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.attributes = params
        }
    }
}

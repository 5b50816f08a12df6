/*
 * Success dialog after a membership payment; the look button, the close icon, or back dismisses
 * it.
 */
package com.baijiayun.sihaigongkao.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.baijiayun.sihaigongkao.R

class MemberPaySuccessDialog(context: Context) : AppCompatDialog(context, R.style.TransMatchDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_vip_pay_success)
        // Outside touches do nothing, while back still cancels because the dialog is cancelable.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        findViewById<TextView>(R.id.tv_look)!!.setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener { dismiss() }
    }
}

/*
 * Modal account-deletion dialog that shows the target number, asks the caller to send a code, and
 * returns the typed code to the confirm callback.
 */
package com.baijiayun.sihaigongkao.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.baijiayun.sihaigongkao.R
import com.wangxiao.baselib.util.LogUtils

import net.lucode.hackware.magicindicator.buildins.UIUtil

@Suppress("SpellCheckingInspection")
class DeleteAccountDialog(context: Context, private val number: String, private val mCodeListener: () -> Unit, private val mConfirmListener: (String) -> Unit) :
    AppCompatDialog(context, R.style.TransMatchDialog) {
    private var tv_number: TextView? = null
    private var et_code: EditText? = null
    private var tv_getCode: TextView? = null
    private var tv_cancel: TextView? = null
    private var tv_confirm: TextView? = null

    /**
     * A window feature must be requested before content is set, so FEATURE_NO_TITLE is requested
     * during construction.
     */
    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cancel_account)
        // Neither a touch outside nor the back key closes it; only the cancel button does.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        tv_number = findViewById(R.id.tv_number)
        et_code = findViewById(R.id.et_code)
        tv_getCode = findViewById(R.id.tv_getCode)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(com.baijiayun.live.ui.R.id.tv_confirm)
        tv_number?.text = "发送验证码至" + number

        tv_cancel?.setOnClickListener {
            dismiss()
        }
        // An empty code is ignored, and confirming does not dismiss, so the caller decides when to
        // close.
        tv_confirm?.setOnClickListener {
            if (et_code?.text?.isEmpty() == true) return@setOnClickListener
            mConfirmListener.invoke(et_code!!.text.toString())
        }
        tv_getCode?.setOnClickListener {
            mCodeListener.invoke()
        }
    }

    /**
     * Shows a countdown on the get-code button: for 60 it reads 重新获取（60） and is disabled, and for
     * 0 or less it resets and is clickable again; before onCreate the views are null and nothing
     * changes.
     */
    fun setTimer(timer: Long) {
        if (timer > 0){
            tv_getCode?.text = "重新获取（$timer）"
            tv_getCode?.isEnabled=false
        }else{
            tv_getCode?.text="获取验证码"
            tv_getCode?.isEnabled=true
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val windowLayoutParams = attributes
            windowLayoutParams.gravity = Gravity.CENTER
            // Width is fixed at 320 dp converted to pixels for the device density, centered, with
            // height wrapping the content.
            windowLayoutParams.width = UIUtil.dip2px(context, 320.0)
            windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = windowLayoutParams
        }
    }


    override fun dismiss() {
        hideSoftkeyboard()
        super.dismiss()
    }

    private fun hideSoftkeyboard() {
        // If et_code is missing, the !! throws inside this try, and the exception is only logged.
        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_code)!!.windowToken, 0)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }
}

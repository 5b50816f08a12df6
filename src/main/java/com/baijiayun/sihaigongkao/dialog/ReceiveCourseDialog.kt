/*
 * Asks the user for a claim code. The right button sends a non-blank code to mRightListener and
 * then closes the dialog. The left button and the close icon only close it. The soft keyboard
 * opens shortly after the dialog resumes and is hidden whenever it is dismissed. The window width
 * is 75% of the screen, capped at 1000 px.
 */
package com.baijiayun.sihaigongkao.dialog

import android.view.Window

import by.kirich1409.viewbindingdelegate.viewBinding

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.base.BaseDialog
import com.baijiayun.sihaigongkao.databinding.DialogReceiveCourseBinding
import com.baijiayun.sihaigongkao.ext.getScreenWidth
import com.baijiayun.sihaigongkao.ext.hideSoftKeyboard
import com.baijiayun.sihaigongkao.ext.showSoftKeyboard
import com.baijiayun.sihaigongkao.ext.text
import com.wangxiao.baselib.util.ToastUtil

/**
 * 功能 ：填写领取码弹窗
 */
class ReceiveCourseDialog(
    private val mRightListener: (code: String) -> Unit
) : BaseDialog(R.layout.dialog_receive_course) {

    private val binding by viewBinding(DialogReceiveCourseBinding::bind)

    override fun initListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvLeft.setOnClickListener {
            dismiss()
        }
        binding.tvRight.setOnClickListener {
            val code = binding.etCode.text()
            // An empty or whitespace-only code shows a toast, the dialog stays open, and the
            // listener is not called.
            if (code.isBlank()) {
                ToastUtil.showToast(context, "请输入领取码")
                return@setOnClickListener
            }
            mRightListener(code)
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Waits 200 ms after resuming before opening the keyboard on the code field.
        binding.etCode.postDelayed({
            binding.etCode.showSoftKeyboard()
        }, 200)
    }

    override fun dismiss() {
        super.dismiss()
        // Every close path, including the right button after a valid code, goes through here, so
        // the keyboard is hidden each time.
        binding.etCode.hideSoftKeyboard()
    }

    override fun setCustomStyle(window: Window) {
        super.setCustomStyle(window)

        val params = window.attributes

        val width = (requireContext().getScreenWidth() * 0.75).toInt()

        // A 1080 px wide screen gives 810 px. A 1440 px wide screen gives 1080 px, which is capped
        // to 1000.
        params.width = if (width > 1000) 1000 else width
        window.attributes = params
    }

    override fun initView() {

    }
}

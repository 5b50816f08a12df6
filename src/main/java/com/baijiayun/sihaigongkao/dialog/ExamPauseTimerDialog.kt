package com.baijiayun.sihaigongkao.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.databinding.DialogExamPauseTimerBinding

/**
 * Covers the exam while the timer is paused. A tap anywhere, or back, closes it; the caller's
 * dismiss listener restarts the timer.
 */
class ExamPauseTimerDialog(context: Context) : Dialog(context, R.style.HintDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogExamPauseTimerBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.root.setOnClickListener { dismiss() }
        setCanceledOnTouchOutside(true)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}

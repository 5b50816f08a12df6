/*
 * Top-level helpers for the exam screens: a persisted exam-mode setting, two lookups keyed by the
 * question-model string code, and a builder for the Intent that opens ExamPhoneActivity.
 */
package com.baijiayun.sihaigongkao.exercise

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneActivity
import com.baijiayun.sihaigongkao.ext.MMkvExt
import com.bralabex.wheateandtest.htmlUtil.HtmlTextConfig

/**
 * Every read goes through MMkvExt.getExamMode(), so callers always see the persisted value and
 * never the backing field or its initial 1.
 */
var EXAM_MODE: Int = 1
    get() = MMkvExt.getExamMode()
    set(value) {
        MMkvExt.setExamMode(value)
        field = value
    }

/**
 * 是否单选上方选项
 */
fun isSingleChoice(ques_model: String?): Boolean {
    // Null, empty, "0", "2" and "5" count as single choice; for example "1" or "4" return false.
    return ques_model.isNullOrEmpty() || "0" == ques_model || "2" == ques_model || "5" == ques_model
}

/**
 * 获取题型样式
 */
fun getQuestTypeStr(ques_model: String?): String {
    // Codes "0" and "2" share one style, as do "1" and "3"; any unknown code, including null,
    // falls back to the single-choice style.
    return when (ques_model) {
        "0" -> HtmlTextConfig.danxuan
        "1" -> HtmlTextConfig.duoxuan
        "2" -> HtmlTextConfig.danxuan
        "3" -> HtmlTextConfig.duoxuan
        "4" -> HtmlTextConfig.budingxiang
        "5" -> HtmlTextConfig.renxuanqiyi
        else -> HtmlTextConfig.danxuan
    }
}


/**
 * 获取答题intent-跳转
 */
@JvmOverloads
fun getExamIntent(
    context: Context,
    exam_type: Int, id: String?, exam_mode: Int = 1,
    flexboxType: Int = -1, exam_level: Int = 7,
): Intent {
    // An extra is added only when its value differs from the default, so a missing extra means the
    // default. For example, getExamIntent(ctx, 2, null) carries only exam_type=2 and exam_mode=1.
    return Intent().apply {
        setClass(context, ExamPhoneActivity::class.java)
        putExtra("exam_type", exam_type)
        if (!TextUtils.isEmpty(id)) {
            putExtra("exam_id", id)
        }
        putExtra("exam_mode", exam_mode)
        if (flexboxType != -1) {
            putExtra("flexboxType", flexboxType)
        }
        if (exam_level != 7) {
            putExtra("exam_level", exam_level)
        }
    }
}

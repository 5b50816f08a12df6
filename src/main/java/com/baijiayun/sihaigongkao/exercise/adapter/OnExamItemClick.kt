/*
 * Callbacks ExamPadAdapter fires from question rows for material, notes, collecting and moving to
 * the next question.
 */
package com.baijiayun.sihaigongkao.exercise.adapter

import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesBean

/**
 * Item中的点击事件
 */
interface OnExamItemClick {
    fun showMaterial(position: Int, bean: ExamQuesBean)
    fun openPen(position: Int, bean: ExamQuesBean)
    fun questionCollect(isCollect: Boolean, bean: ExamQuesBean)
    fun scrollToNext(position: Int)
}

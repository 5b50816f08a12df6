/*
 * Defines the allowed exercise-source codes and an IntDef annotation so lint can check that
 * annotated Int values come only from this set.
 */
package com.baijiayun.sihaigongkao.exercise

import androidx.annotation.IntDef

/**
 * With SOURCE retention the check happens at compile time only, so the annotation costs nothing at
 * runtime. The codes are not consecutive, so they cannot be used as array indices.
 */
@IntDef(
    ExamXCType.ZNST,
    ExamXCType.LNZT,
    ExamXCType.GPCT,
    ExamXCType.KDZL,
    ExamXCType.CTST,
    ExamXCType.MYNOTE,
    ExamXCType.MYFAV,
    ExamXCType.SEARCH,
    ExamXCType.ZNZJ
)
@Retention(
    AnnotationRetention.SOURCE
)
annotation class ExamXCType {
    companion object {
        /**
         * 智能刷题
         */
        const val ZNST = 1

        /**
         *历年真题
         */
        const val LNZT = 2

        /**
         *高频考题
         */
        const val GPCT = 3

        /**
         * 刻意专练
         */
        const val KDZL = 5

        /**
         * 错题斩题
         */
        const val CTST = 6

        /**
         * 我的笔记
         */
        const val MYNOTE = 12

        /**
         * 我的收藏
         */
        const val MYFAV = 8

        /**
         * 搜索查看笔记
         */
        const val SEARCH = 119

        /**
         * 智能组卷查看笔记
         */
        const val ZNZJ = 117
    }
}

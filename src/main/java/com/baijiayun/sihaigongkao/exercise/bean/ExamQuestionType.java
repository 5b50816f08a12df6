/*
 * Fixes the multi-item list codes (-1 sheet, 1 paper module, 2 question, 3 material) and makes
 * each item say whether material shows.
 */
package com.baijiayun.sihaigongkao.exercise.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface ExamQuestionType extends MultiItemEntity {
    public static final int ITEM_TYPE_SHEET = -1;//答题卡类型
    public static final int ITEM_TYPE_GUIDE = 1;//试卷module类型
    public static final int ITEM_TYPE_QUES = 2;//试题内容类型
    public static final int ITEM_TYPE_MATERIAL = 3;//试题内容类型,材料类型

    public boolean showMaterial();
}

/*
 * A fieldless list item that always reports the sheet type and never shows material.
 */
package com.baijiayun.sihaigongkao.exercise.bean;

public class ExamSheetBean implements ExamQuestionType{

    @Override
    public boolean showMaterial() {
        return false;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_SHEET;
    }
}

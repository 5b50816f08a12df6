/*
 * Holds one popup item: a name, an int icon id and a boolean isSelectImg. The values come in
 * through the constructor and can be changed later through the setters.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

/**
 * @desc: 答题器的pop实体Bean
 */

public class ProblemPopuWindowItemBean implements Serializable{
   private String itemName;
    private int IconId;
    private boolean isSelectImg;

    /**
     * As the only constructor, it leaves the class with no no-argument constructor, so every item
     * must be built with all three values.
     */
    public ProblemPopuWindowItemBean(String itemName, int iconId, boolean isSelectImg) {
        this.itemName = itemName;
        IconId = iconId;
        this.isSelectImg = isSelectImg;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getIconId() {
        return IconId;
    }

    public void setIconId(int iconId) {
        IconId = iconId;
    }

    public boolean isSelectImg() {
        return isSelectImg;
    }

    public void setSelectImg(boolean selectImg) {
        isSelectImg = selectImg;
    }
}

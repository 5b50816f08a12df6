/*
 * Pairs an int image value with a text label for one icon; the constructor sets both, and the
 * setters can replace either one later.
 */
package com.baijiayun.sihaigongkao.bean;

public class HomeIconBean {

    private int iconImg;
    private String iconTxt;

    public HomeIconBean(int iconImg, String iconTxt) {
        this.iconImg = iconImg;
        this.iconTxt = iconTxt;
    }

    public int getIconImg() {
        return iconImg;
    }

    public void setIconImg(int iconImg) {
        this.iconImg = iconImg;
    }

    public String getIconTxt() {
        return iconTxt;
    }

    public void setIconTxt(String iconTxt) {
        this.iconTxt = iconTxt;
    }
}

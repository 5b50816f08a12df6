/*
 * Plain data holder for one card's profile fields, each with a getter and setter and no checks or
 * derived values. Every field is a String except photo_num and user_age. Those two are ints, so
 * they default to 0 rather than null when unset.
 */
package com.baijiayun.sihaigongkao.bean;

public class CardDataItem {

    private String yui_id;
    private String user_id;
    private String yui_nicename;
    private String yui_birthday;
    private String yui_sex;
    private String yui_photo1;
    private String yui_province;
    private String yui_city;
    /**
     * Defaults to 0 when never set, so a missing value reads the same as zero photos.
     */
    private int photo_num;
    private String yui_hobby;
    /**
     * Kept as a String rather than a boolean, so callers have to compare its text.
     */
    private String yui_is_top;
    private String born_area;
    private String constellatory;
    /**
     * Stored directly as an int, separate from yui_birthday; nothing here keeps the two in step.
     */
    private int user_age;

    public String getYui_id() {
        return yui_id;
    }

    public void setYui_id(String yui_id) {
        this.yui_id = yui_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getYui_nicename() {
        return yui_nicename;
    }

    public void setYui_nicename(String yui_nicename) {
        this.yui_nicename = yui_nicename;
    }

    public String getYui_birthday() {
        return yui_birthday;
    }

    public void setYui_birthday(String yui_birthday) {
        this.yui_birthday = yui_birthday;
    }

    public String getYui_sex() {
        return yui_sex;
    }

    public void setYui_sex(String yui_sex) {
        this.yui_sex = yui_sex;
    }

    public String getYui_photo1() {
        return yui_photo1;
    }

    public void setYui_photo1(String yui_photo1) {
        this.yui_photo1 = yui_photo1;
    }

    public String getYui_province() {
        return yui_province;
    }

    public void setYui_province(String yui_province) {
        this.yui_province = yui_province;
    }

    public String getYui_city() {
        return yui_city;
    }

    public void setYui_city(String yui_city) {
        this.yui_city = yui_city;
    }

    public int getPhoto_num() {
        return photo_num;
    }

    public void setPhoto_num(int photo_num) {
        this.photo_num = photo_num;
    }

    public String getBorn_area() {
        return born_area;
    }

    public void setBorn_area(String born_area) {
        this.born_area = born_area;
    }

    public String getConstellatory() {
        return constellatory;
    }

    public void setConstellatory(String constellatory) {
        this.constellatory = constellatory;
    }

    public int getUser_age() {
        return user_age;
    }

    public void setUser_age(int user_age) {
        this.user_age = user_age;
    }

    public String getYui_hobby() {
        return yui_hobby;
    }

    public void setYui_hobby(String yui_hobby) {
        this.yui_hobby = yui_hobby;
    }

    public String getYui_is_top() {
        return yui_is_top;
    }

    public void setYui_is_top(String yui_is_top) {
        this.yui_is_top = yui_is_top;
    }
}

/*
 * Carries one flat user profile in a static DataBean, alongside whatever BaseBean holds, exposed
 * only through plain getters and setters. DataBean's fields are strings except user_age, and they
 * include user_id, which the UserInfoBean in MerryGetUserBean lacks. It leaves out that class's
 * yui_affective_state, yui_explain, yui_autograph, yui_post, yui_year, yui_show_sex, yui_deflag
 * and yui_deflag_remark.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and any field
 * change breaks reading copies serialized earlier.
 */
public class MerryGetUserInfoBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called, so getData() can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built with new MerryGetUserInfoBean.DataBean() without an outer
     * instance, and serializing it writes only its own fields.
     */
    public static class DataBean implements Serializable {

        private String yui_nicename;
        private String yui_birthday;
        /**
         * yui_sex is a String here, while MerryUserBean.DataBean keeps the same name as an int.
         */
        private String yui_sex;
        /**
         * Six separate photo fields rather than a list; a caller that wants every photo reads each
         * getter in turn.
         */
        private String yui_photo1;
        private String yui_photo2;
        private String yui_photo3;
        private String yui_photo4;
        private String yui_photo5;
        private String yui_photo6;
        private String yui_province;
        private String yui_city;
        private String yui_qq;
        private String yui_weixin;
        private String yui_hobby;
        private String yui_addtime;
        /**
         * constellatory and born_area lack the yui_ prefix used by the other profile fields;
         * renaming any field changes the form Java serialization writes.
         */
        private String constellatory;
        /**
         * A primitive int, so it reads 0 when never set, unlike the String fields, which read
         * null.
         */
        private int user_age;
        private String born_area;
        /**
         * yui_voice_url is a plain string, and nothing here checks that it forms a URL.
         */
        private String yui_voice_url;
        /**
         * user_id is a String, and the setter stores it as given, with no check for null or empty.
         */
        private String user_id;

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

        public String getYui_photo2() {
            return yui_photo2;
        }

        public void setYui_photo2(String yui_photo2) {
            this.yui_photo2 = yui_photo2;
        }

        public String getYui_photo3() {
            return yui_photo3;
        }

        public void setYui_photo3(String yui_photo3) {
            this.yui_photo3 = yui_photo3;
        }

        public String getYui_photo4() {
            return yui_photo4;
        }

        public void setYui_photo4(String yui_photo4) {
            this.yui_photo4 = yui_photo4;
        }

        public String getYui_photo5() {
            return yui_photo5;
        }

        public void setYui_photo5(String yui_photo5) {
            this.yui_photo5 = yui_photo5;
        }

        public String getYui_photo6() {
            return yui_photo6;
        }

        public void setYui_photo6(String yui_photo6) {
            this.yui_photo6 = yui_photo6;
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

        public String getYui_addtime() {
            return yui_addtime;
        }

        public void setYui_addtime(String yui_addtime) {
            this.yui_addtime = yui_addtime;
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

        public String getBorn_area() {
            return born_area;
        }

        public void setBorn_area(String born_area) {
            this.born_area = born_area;
        }

        public String getYui_hobby() {
            return yui_hobby;
        }

        public void setYui_hobby(String yui_hobby) {
            this.yui_hobby = yui_hobby;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getYui_qq() {
            return yui_qq;
        }

        public void setYui_qq(String yui_qq) {
            this.yui_qq = yui_qq;
        }

        public String getYui_weixin() {
            return yui_weixin;
        }

        public void setYui_weixin(String yui_weixin) {
            this.yui_weixin = yui_weixin;
        }

        public String getYui_voice_url() {
            return yui_voice_url;
        }

        public void setYui_voice_url(String yui_voice_url) {
            this.yui_voice_url = yui_voice_url;
        }
    }
}

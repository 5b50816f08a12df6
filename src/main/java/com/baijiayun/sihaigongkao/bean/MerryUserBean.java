/*
 * Holds one user record in a static DataBean, alongside whatever BaseBean carries, with plain
 * getters and setters on every field. Unlike the profile beans next to it, this DataBean keeps
 * yui_sex and yui_addtime as ints and adds yui_mobile and yui_place_of_registration. It has no
 * user_age, constellatory or born_area.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; any field change
 * breaks reading copies serialized earlier.
 */
public class MerryUserBean extends BaseBean implements Serializable {

    /**
     * Stays null until setData runs, so callers check getData() before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created with new MerryUserBean.DataBean() and copied or
     * serialized apart from the outer bean.
     */
    public static class DataBean implements Serializable {

        /**
         * user_id is a String here and in MerryGetUserInfoBean.DataBean, so ids pass between the
         * two as they are.
         */
        private String user_id;
        private String yui_nicename;
        /**
         * Six separate photo fields rather than a list; reading all photos means calling each
         * getter and skipping those left null.
         */
        private String yui_photo1;
        private String yui_photo2;
        private String yui_photo3;
        private String yui_photo4;
        private String yui_photo5;
        private String yui_photo6;
        private String yui_province;
        private String yui_city;
        /**
         * yui_sex is an int here, while the other user beans hold it as a String. Copying between
         * them needs Integer.parseInt or String.valueOf, and an unset value reads 0.
         */
        private int yui_sex;
        private String yui_birthday;
        /**
         * yui_mobile exists in this DataBean but not in MerryGetUserBean or MerryGetUserInfoBean,
         * so it is dropped when data moves into those types.
         */
        private String yui_mobile;
        private String yui_qq;
        private String yui_weixin;
        /**
         * yui_show_sex is a String even though yui_sex is an int, so the two cannot be compared
         * directly.
         */
        private String yui_show_sex;
        /**
         * yui_addtime is an int, so it reads 0 when unset; as a signed 32-bit value it holds at
         * most 2147483647.
         */
        private int yui_addtime;
        private String yui_explain;
        private String yui_autograph;
        private String yui_hobby;
        private String yui_post;
        private String yui_year;
        private String yui_voice_url;
        /**
         * yui_place_of_registration is a single string; the setters here store whatever is passed,
         * null or empty included.
         */
        private String yui_place_of_registration;
        /**
         * yui_deflag has no paired remark field here, unlike the UserInfoBean in MerryGetUserBean.
         */
        private String yui_deflag;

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

        /**
         * Returns the raw int, where 0 means either an explicit 0 or that the value was never set.
         */
        public int getYui_sex() {
            return yui_sex;
        }

        public void setYui_sex(int yui_sex) {
            this.yui_sex = yui_sex;
        }

        public String getYui_photo1() {
            return yui_photo1;
        }

        public void setYui_photo1(String yui_photo1) {
            this.yui_photo1 = yui_photo1;
        }

        public String getYui_explain() {
            return yui_explain;
        }

        public void setYui_explain(String yui_explain) {
            this.yui_explain = yui_explain;
        }

        public String getYui_autograph() {
            return yui_autograph;
        }

        public void setYui_autograph(String yui_autograph) {
            this.yui_autograph = yui_autograph;
        }

        public String getYui_hobby() {
            return yui_hobby;
        }

        public void setYui_hobby(String yui_hobby) {
            this.yui_hobby = yui_hobby;
        }

        public String getYui_post() {
            return yui_post;
        }

        public void setYui_post(String yui_post) {
            this.yui_post = yui_post;
        }

        public String getYui_year() {
            return yui_year;
        }

        public void setYui_year(String yui_year) {
            this.yui_year = yui_year;
        }

        public String getYui_voice_url() {
            return yui_voice_url;
        }

        public void setYui_voice_url(String yui_voice_url) {
            this.yui_voice_url = yui_voice_url;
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

        public String getYui_mobile() {
            return yui_mobile;
        }

        public void setYui_mobile(String yui_mobile) {
            this.yui_mobile = yui_mobile;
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

        public String getYui_show_sex() {
            return yui_show_sex;
        }

        public void setYui_show_sex(String yui_show_sex) {
            this.yui_show_sex = yui_show_sex;
        }

        public int getYui_addtime() {
            return yui_addtime;
        }

        public void setYui_addtime(int yui_addtime) {
            this.yui_addtime = yui_addtime;
        }

        public String getYui_place_of_registration() {
            return yui_place_of_registration;
        }

        public void setYui_place_of_registration(String yui_place_of_registration) {
            this.yui_place_of_registration = yui_place_of_registration;
        }

        public String getYui_deflag() {
            return yui_deflag;
        }

        public void setYui_deflag(String yui_deflag) {
            this.yui_deflag = yui_deflag;
        }
    }
}

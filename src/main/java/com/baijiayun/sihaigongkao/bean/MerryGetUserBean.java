/*
 * Models a nested user record: MerryGetUserBean holds one DataBean, which holds an is_dating int
 * and one UserInfoBean with the profile fields, all read and written through plain getters and
 * setters. Both nested classes are inner, non-static classes, so a UserInfoBean can only exist
 * inside a DataBean, which in turn needs a MerryGetUserBean; building one by hand takes outer.new
 * DataBean() and then data.new UserInfoBean(). Serializing the top bean writes the whole chain, so
 * each level implements Serializable.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;

public class MerryGetUserBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called, so readers check it before calling getData().getUser_info().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Non-static, so every DataBean holds a reference to the MerryGetUserBean it was created from,
     * and writes that bean out when serialized on its own.
     */
    public class DataBean implements Serializable {

        /**
         * A primitive int, so it reads as 0 when never set, and an explicit 0 cannot be told apart
         * from that.
         */
        private int is_dating;
        /**
         * Stays null until setUser_info runs; the profile fields can be reached only through this
         * reference.
         */
        private UserInfoBean user_info;

        /**
         * Returns the raw number; this class maps no number to any meaning.
         */
        public int getIs_dating() {
            return is_dating;
        }

        public void setIs_dating(int is_dating) {
            this.is_dating = is_dating;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Inner class of DataBean, so each instance needs an enclosing DataBean. All its fields
         * except user_age are strings, and every setter stores its argument as given, null or
         * empty included.
         */
        public class UserInfoBean implements Serializable {

            private String yui_nicename;
            /**
             * yui_birthday and user_age are stored independently, so setting the birthday leaves
             * user_age unchanged.
             */
            private String yui_birthday;
            private String yui_affective_state;
            /**
             * yui_sex is a String here, while MerryUserBean.DataBean keeps the same name as an
             * int, so values cannot be copied between the two without conversion.
             */
            private String yui_sex;
            private String yui_explain;
            private String yui_autograph;
            private String yui_hobby;
            private String yui_post;
            private String yui_year;
            /**
             * The six photo slots are separate fields, not a list, so code that needs every photo
             * reads yui_photo1 through yui_photo6 one by one and skips those still null.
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
            private String yui_show_sex;
            /**
             * yui_addtime is text here but an int in MerryUserBean.DataBean.
             */
            private String yui_addtime;
            /**
             * constellatory and born_area carry no yui_ prefix, unlike most fields; renaming them
             * to match would change the field names Java serialization writes.
             */
            private String constellatory;
            /**
             * The only int among the profile fields, so an unset age reads as 0 instead of null.
             */
            private int user_age;
            private String born_area;
            private String yui_voice_url;
            /**
             * yui_deflag and yui_deflag_remark are two separate strings that nothing here keeps in
             * step, so setting one leaves the other unchanged.
             */
            private String yui_deflag;
            private String yui_deflag_remark;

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

            public String getYui_affective_state() {
                return yui_affective_state;
            }

            public void setYui_affective_state(String yui_affective_state) {
                this.yui_affective_state = yui_affective_state;
            }

            public String getYui_sex() {
                return yui_sex;
            }

            public void setYui_sex(String yui_sex) {
                this.yui_sex = yui_sex;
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

            /**
             * Returns 0 when no age was ever stored.
             */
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

            public String getYui_voice_url() {
                return yui_voice_url;
            }

            public void setYui_voice_url(String yui_voice_url) {
                this.yui_voice_url = yui_voice_url;
            }

            public String getYui_deflag() {
                return yui_deflag;
            }

            public void setYui_deflag(String yui_deflag) {
                this.yui_deflag = yui_deflag;
            }

            public String getYui_deflag_remark() {
                return yui_deflag_remark;
            }

            public void setYui_deflag_remark(String yui_deflag_remark) {
                this.yui_deflag_remark = yui_deflag_remark;
            }
        }
    }
}

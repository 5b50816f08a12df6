/*
 * Carries the details of one face-to-face course as a BaseBean subclass whose data field holds a
 * single FaceCourseData. FaceCourseData gathers price, purchase and order state, schedule,
 * address, contact and media fields, an optional coupon, and four lists for handouts, chapters,
 * lecturers and practice items. A few flags and counts are primitives (is_prompt as boolean;
 * is_buy, course_type, surplus_number and is_expire as int), so when unset they read as false or 0
 * rather than null. All other scalars are Strings that may be null. The classes contain only
 * getters and setters.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class FaceCourseBean extends BaseBean implements Serializable {
    /**
     * The single payload object. It stays null until set, so callers guard against null before
     * calling its getters.
     */
    private FaceCourseData data;

    public void setData(FaceCourseData data) {
        this.data = data;
    }

    public FaceCourseData getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance belongs to a FaceCourseBean. Building one
     * directly takes course.new FaceCourseData().
     */
    public class FaceCourseData implements Serializable {
        private String recommend_xm_desc;
        private String prompt_msg;
        /**
         * Kept as a String, so any arithmetic or formatting on it starts with parsing.
         */
        private String price;
        private String prompt_number;
        /**
         * The only boolean field. Its getter follows the JavaBean pattern for booleans and is
         * named isIs_prompt, not getIs_prompt.
         */
        private boolean is_prompt;
        private String weixin_info;
        /**
         * An int, so an unset value reads as 0, and callers compare it against int codes rather
         * than strings.
         */
        private int is_buy;
        private String address;
        private String course_name;
        private String end_time;
        private String face_url;
        private String start_time;
        private String header_video_id;
        private String course_content;
        private String course_time;
        private String course_image;
        private String course_des;
        private int course_type;
        private String is_show_buy_num;
        private String facemanage_id;
        private String face_time;
        private String course_time_info;
        private String sold_number_front;
        private String order_id;
        private String oid;
        private String order_tip;
        private String return_cash;
        private String discount;
        /**
         * An int that defaults to 0, so an unset count and a real count of zero look the same
         * here.
         */
        private int surplus_number;
        //面授优惠券挂载
        private CouPonBean coupon;
        private String wechat_image;
        private String wechat_code;
        private String price_type;

        public String getWechat_code() {
            return wechat_code;
        }

        public void setWechat_code(String wechat_code) {
            this.wechat_code = wechat_code;
        }

        public String getWechat_image() {
            return wechat_image;
        }

        public void setWechat_image(String wechat_image) {
            this.wechat_image = wechat_image;
        }

        public String getPrice_type() {
            return price_type;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        public CouPonBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouPonBean coupon) {
            this.coupon = coupon;
        }

        public int getSurplus_number() {
            return surplus_number;
        }

        public void setSurplus_number(int surplus_number) {
            this.surplus_number = surplus_number;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getReturn_cash() {
            return return_cash;
        }

        public void setReturn_cash(String return_cash) {
            this.return_cash = return_cash;
        }

        public String getOrder_tip() {
            return order_tip;
        }

        public void setOrder_tip(String order_tip) {
            this.order_tip = order_tip;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        /**
         * Setters for the remaining fields are grouped here and their getters further down. Each
         * pair reads and writes the same field with no conversion.
         */
        public void setSold_number_front(String sold_number_front) {
            this.sold_number_front = sold_number_front;
        }

        public void setFace_time(String face_time) {
            this.face_time = face_time;
        }

        public void setCourse_time_info(String course_time_info) {
            this.course_time_info = course_time_info;
        }

        public void setFacemanage_id(String facemanage_id) {
            this.facemanage_id = facemanage_id;
        }

        public void setIs_show_buy_num(String is_show_buy_num) {
            this.is_show_buy_num = is_show_buy_num;
        }

        public void setCourse_image(String course_image) {
            this.course_image = course_image;
        }

        public void setCourse_des(String course_des) {
            this.course_des = course_des;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public void setRecommend_xm_desc(String recommend_xm_desc) {
            this.recommend_xm_desc = recommend_xm_desc;
        }

        public void setPrompt_msg(String prompt_msg) {
            this.prompt_msg = prompt_msg;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrompt_number(String prompt_number) {
            this.prompt_number = prompt_number;
        }

        public void setIs_prompt(boolean is_prompt) {
            this.is_prompt = is_prompt;
        }

        public void setWeixin_info(String weixin_info) {
            this.weixin_info = weixin_info;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setFace_url(String face_url) {
            this.face_url = face_url;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setHeader_video_id(String header_video_id) {
            this.header_video_id = header_video_id;
        }

        public void setCourse_content(String course_content) {
            this.course_content = course_content;
        }

        public void setCourse_time(String course_time) {
            this.course_time = course_time;
        }

        public String getSold_number_front() {
            return sold_number_front;
        }

        public String getFace_time() {
            return face_time;
        }

        public String getCourse_time_info() {
            return course_time_info;
        }

        public String getFacemanage_id() {
            return facemanage_id;
        }

        public String getIs_show_buy_num() {
            return is_show_buy_num;
        }

        public String getCourse_image() {
            return course_image;
        }

        public String getCourse_des() {
            return course_des;
        }

        public int getCourse_type() {
            return course_type;
        }

        public String getRecommend_xm_desc() {
            return recommend_xm_desc;
        }

        public String getPrompt_msg() {
            return prompt_msg;
        }

        public String getPrice() {
            return price;
        }

        public String getPrompt_number() {
            return prompt_number;
        }

        public boolean isIs_prompt() {
            return is_prompt;
        }

        public String getWeixin_info() {
            return weixin_info;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public String getAddress() {
            return address;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getFace_url() {
            return face_url;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getHeader_video_id() {
            return header_video_id;
        }

        public String getCourse_content() {
            return course_content;
        }

        public String getCourse_time() {
            return course_time;
        }

        //资料
        private List<HandoutBean> handout_data;
        //课程表数据
        private List<ChapterBean> chapter_data;
        //名师介绍
        private List<TeacherIntroduceBean> lecturer_data;
        //练习
        private List<ExerciseBean> practice_data;

        public List<HandoutBean> getHandout_data() {
            return handout_data;
        }

        public void setHandout_data(List<HandoutBean> handout_data) {
            this.handout_data = handout_data;
        }

        public List<ChapterBean> getChapter_data() {
            return chapter_data;
        }

        public void setChapter_data(List<ChapterBean> chapter_data) {
            this.chapter_data = chapter_data;
        }

        /**
         * Returns lecturer_data, the same list getLecturer_data returns. Both names read one
         * field, and setLecturer_data is the only setter for it.
         */
        public List<TeacherIntroduceBean> getTeacherIntroduceBeans() {
            return lecturer_data;
        }

        public void setLecturer_data(List<TeacherIntroduceBean> lecturer_data) {
            this.lecturer_data = lecturer_data;
        }

        public List<ExerciseBean> getPractice_data() {
            return practice_data;
        }

        public void setPractice_data(List<ExerciseBean> practice_data) {
            this.practice_data = practice_data;
        }

        /**
         * Declared after the list accessors but part of the same object. is_expire is an int that
         * defaults to 0, and expire_name is a String that defaults to null.
         */
        private int is_expire;
        private String expire_name;

        public List<TeacherIntroduceBean> getLecturer_data() {
            return lecturer_data;
        }

        public int getIs_expire() {
            return is_expire;
        }

        public void setIs_expire(int is_expire) {
            this.is_expire = is_expire;
        }

        public String getExpire_name() {
            return expire_name;
        }

        public void setExpire_name(String expire_name) {
            this.expire_name = expire_name;
        }
    }
}

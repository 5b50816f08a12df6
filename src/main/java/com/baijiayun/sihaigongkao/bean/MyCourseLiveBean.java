/*
 * Holds a list of course entries for a user's course list. Each entry is a flat record of course,
 * pricing, group-buy, correction, expiry and order values, plus a nested list of lecturer records.
 * The outer class adds only the data list to what BaseBean supplies. MyCourseLiveData keeps every
 * per-course value behind plain getters and setters that neither check nor convert anything. Both
 * classes implement Serializable, so a whole instance can be written with Java serialization as
 * long as every object reachable from data can be too.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyCourseLiveBean extends BaseBean implements Serializable {

    /**
     * course_cover :
     * course_name : 课程name
     * course_id : xxx
     * progress : 1/2
     */

    private List<MyCourseLiveData> data;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean. It is null until set.
     */
    public List<MyCourseLiveData> getData() {
        return data;
    }

    public void setData(List<MyCourseLiveData> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be created without an outer MyCourseLiveBean. Each value
     * is kept exactly as set, and numbers such as prices and progress stay as text.
     */
    public static class MyCourseLiveData implements Serializable {
        private String course_cover;
        private String course_name;
        private String course_id;
        /**
         * Progress is text such as 1/2 from the sample key list, not a number. A caller wanting a
         * percentage has to split on the slash and divide, so 1/2 gives 50.
         */
        private String progress;
        /**
         * An int rather than a String, so an entry whose type was never set reads 0, the same as
         * an explicit 0. The two cases cannot be told apart here.
         */
        private int type;//0 是录播 ,1 是面授,2 是直播
        private String correct_way;
        private String correct_status;
        private String correct_status_name;
        private String success;
        private String create_date;
        private String top_status;//置顶
        private String is_crush;//拼团是否有效
        /**
         * Kept as a String, so a caller doing arithmetic must parse it and handle null or
         * non-numeric text itself.
         */
        private String crush_price;//拼团金额
        private String describe_details;//描述
        private String course_des;//描述
        private String period;
        private String sold_number_front;

        /**
         * Java serialization of an entry also writes this list, so each element must be
         * serializable at run time or writeObject fails with NotSerializableException. A null list
         * is written as null.
         */
        private List<TeacherIntroduceBean> lecturer_data;// 老师数据

        /**
         * Compare the text, for example "1".equals(getIs_free()), since the value may be null and
         * is not a boolean.
         */
        private String is_free;//1是 0否 免费需求
        private String price;
        private String sale_price;
        /**
         * A String code kept separately from the int type field; nothing here keeps the two
         * consistent.
         */
        private String course_type;

        /**
         * Like type, an int whose unset value is 0, so 0 and never set read the same.
         */
        private int is_expire;
        private String expire_name;
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTop_status() {
            return top_status;
        }

        public void setTop_status(String top_status) {
            this.top_status = top_status;
        }

        public String getIs_crush() {
            return is_crush;
        }

        public void setIs_crush(String is_crush) {
            this.is_crush = is_crush;
        }

        public String getCrush_price() {
            return crush_price;
        }

        public void setCrush_price(String crush_price) {
            this.crush_price = crush_price;
        }

        public String getDescribe_details() {
            return describe_details;
        }

        public void setDescribe_details(String describe_details) {
            this.describe_details = describe_details;
        }

        public String getCourse_des() {
            return course_des;
        }

        public void setCourse_des(String course_des) {
            this.course_des = course_des;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getSold_number_front() {
            return sold_number_front;
        }

        public void setSold_number_front(String sold_number_front) {
            this.sold_number_front = sold_number_front;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCorrect_status() {
            return correct_status;
        }

        public void setCorrect_status(String correct_status) {
            this.correct_status = correct_status;
        }

        public String getCorrect_status_name() {
            return correct_status_name;
        }

        public void setCorrect_status_name(String correct_status_name) {
            this.correct_status_name = correct_status_name;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setCourse_cover(String course_cover) {
            this.course_cover = course_cover;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_cover() {
            return course_cover;
        }

        public int getType() {
            return type;
        }

        public String getProgress() {
            return progress;
        }

        public List<TeacherIntroduceBean> getLecturer_data() {
            return lecturer_data;
        }

        public void setLecturer_data(List<TeacherIntroduceBean> lecturer_data) {
            this.lecturer_data = lecturer_data;
        }

        public String getCorrect_way() {
            return correct_way;
        }

        public void setCorrect_way(String correct_way) {
            this.correct_way = correct_way;
        }

        public String getIs_free() {
            return is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getCourse_type() {
            return course_type;
        }

        public void setCourse_type(String course_type) {
            this.course_type = course_type;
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

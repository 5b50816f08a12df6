/*
 * Holds a course package as two parts: a summary in PackDetailBean and the courses inside it as a
 * list of ChildrenCourseListBean, each with its own list of LecturerBean. Every type here
 * implements Serializable, so the whole tree can be written out with Java serialization. That
 * works only while each list implementation and every element in it are serializable as well. The
 * beans only store and return values. Nothing is computed, checked or copied, and each reference
 * getter hands back the same object its setter received.
 */
package com.baijiayun.sihaigongkao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a field makes instances serialized before the change
 * fail to read back.
 */
public class PackageCourseInfoBean implements Serializable{

    /**
     * This field has the same name as the String field PackDetailBean.pack_detail but a different
     * type: this one is the whole summary object, and that one is a single text value inside it.
     */
    private PackDetailBean pack_detail;
    /**
     * This is null until set. The getter returns this very list, so a caller that adds or removes
     * items changes what this bean holds.
     */
    private List<ChildrenCourseListBean> children_course_list;

    public PackDetailBean getPack_detail() {
        return pack_detail;
    }

    public void setPack_detail(PackDetailBean pack_detail) {
        this.pack_detail = pack_detail;
    }

    public List<ChildrenCourseListBean> getChildren_course_list() {
        return children_course_list;
    }

    public void setChildren_course_list(List<ChildrenCourseListBean> children_course_list) {
        this.children_course_list = children_course_list;
    }

    /**
     * Summary of one package. Nearly every value, prices and counts included, is kept as a String,
     * so code that adds prices or compares stock must parse them first, for example new
     * BigDecimal("0.01") for the sample price. Such code must also cope with null values and with
     * blank ones like the empty samples listed below.
     */
    public static class PackDetailBean implements Serializable{
        /**
         * pack_id : 1
         * pack_name : 公务员
         * pack_cover :
         * sold_number_front :
         * original_price : 0.01
         * cost_price : 0.01
         * surplus_number : 8
         * pack_detail :
         * is_free : 0.00
         * wechat_image :
         * wechat_code :
         * is_buy : 0
         * is_publicity  1是 open  0 否 classOver
         */

        private String pack_id;
        private String pack_name;
        private String pack_cover;
        private String sold_number_front;
        private String original_price;
        private String cost_price;
        private String surplus_number;
        private String pack_detail;
        /**
         * This is stored as text like the sample 0.00, so a test for free must compare parsed
         * numbers or exact strings, because "0" and "0.00" differ as strings.
         */
        private String is_free;
        private String wechat_image;
        private String wechat_code;
        /**
         * This is the only int in this class. A missing value leaves it at 0, the same as the
         * sample, so 0 cannot tell an absent value from an explicit 0.
         */
        private int is_buy;
        private String is_publicity;
        /**
         * It has no entry in the sample list above and stays null unless setOid fills it.
         */
        private String oid;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getPack_id() {
            return pack_id;
        }

        public void setPack_id(String pack_id) {
            this.pack_id = pack_id;
        }

        public String getPack_name() {
            return pack_name;
        }

        public void setPack_name(String pack_name) {
            this.pack_name = pack_name;
        }

        public String getPack_cover() {
            return pack_cover;
        }

        public void setPack_cover(String pack_cover) {
            this.pack_cover = pack_cover;
        }

        public String getSold_number_front() {
            return sold_number_front;
        }

        public void setSold_number_front(String sold_number_front) {
            this.sold_number_front = sold_number_front;
        }

        public String getSurplus_number() {
            return surplus_number;
        }

        public void setSurplus_number(String surplus_number) {
            this.surplus_number = surplus_number;
        }

        public String getPack_detail() {
            return pack_detail;
        }

        public void setPack_detail(String pack_detail) {
            this.pack_detail = pack_detail;
        }

        public String getIs_free() {
            return is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

        public String getWechat_image() {
            return wechat_image;
        }

        public void setWechat_image(String wechat_image) {
            this.wechat_image = wechat_image;
        }

        public String getWechat_code() {
            return wechat_code;
        }

        public void setWechat_code(String wechat_code) {
            this.wechat_code = wechat_code;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getIs_publicity() {
            return is_publicity;
        }

        public void setIs_publicity(String is_publicity) {
            this.is_publicity = is_publicity;
        }
    }

    /**
     * One course in the package. Prices are Strings like 200.00 and need parsing before
     * arithmetic. type and course_type are separate fields that are set and read independently,
     * and nothing here keeps them in step.
     */
    public static class ChildrenCourseListBean implements Serializable{
        /**
         * course_id : 57
         * type : 2
         * course_name : 课程购买接口
         * original_price : 200.00
         * sale_price : 200.00
         * lecturer : list of lecturers
         */

        private String course_id;
        private String type;
        private String course_name;
        private String original_price;
        private String sale_price;
        private String course_type;
        private String describe_details;
        /**
         * This is null until set. Each entry describes one lecturer of this course, and the getter
         * exposes this same list rather than a copy.
         */
        private List<LecturerBean> lecturer;

        public String getCourse_type() {
            return course_type;
        }

        public void setCourse_type(String course_type) {
            this.course_type = course_type;
        }

        public String getDescribe_details() {
            return describe_details;
        }

        public void setDescribe_details(String describe_details) {
            this.describe_details = describe_details;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public List<LecturerBean> getLecturer() {
            return lecturer;
        }

        public void setLecturer(List<LecturerBean> lecturer) {
            this.lecturer = lecturer;
        }

        /**
         * Per-lecturer data nested in a course entry. Its rating fields are primitives, so when
         * never set, total_score reads 0.0 and teacher_score, user_is_comment and history_course
         * read 0. A caller cannot tell these values apart from real zeros.
         */
        public static class LecturerBean implements Serializable{
            /**
             * lecturer_id
             * lecturer_name
             * lecturer_introduction
             * lecturer_image
             * business
             */

            private String lecturer_id;
            private String lecturer_name;
            private String lecturer_introduction;
            private String lecturer_image;
            private String business;
            /**
             * A double keeps fractional values like 4.5, whereas teacher_score is an int and holds
             * whole numbers only.
             */
            private double total_score;/*	总评分*/
            private int teacher_score;
            /**
             * This count-like value is held as a String, so parse it before any arithmetic and
             * allow for null.
             */
            private String total_lecturer_comment;
            private int user_is_comment;  /*1.是 0.否*/
            private int history_course;

            public double getTotal_score() {
                return total_score;
            }

            public void setTotal_score(double total_score) {
                this.total_score = total_score;
            }

            public int getTeacher_score() {
                return teacher_score;
            }

            public void setTeacher_score(int teacher_score) {
                this.teacher_score = teacher_score;
            }

            public String getTotal_lecturer_comment() {
                return total_lecturer_comment;
            }

            public void setTotal_lecturer_comment(String total_lecturer_comment) {
                this.total_lecturer_comment = total_lecturer_comment;
            }

            public int getUser_is_comment() {
                return user_is_comment;
            }

            public void setUser_is_comment(int user_is_comment) {
                this.user_is_comment = user_is_comment;
            }

            public int getHistory_course() {
                return history_course;
            }

            public void setHistory_course(int history_course) {
                this.history_course = history_course;
            }

            public String getLecturer_id() {
                return lecturer_id;
            }

            public void setLecturer_id(String lecturer_id) {
                this.lecturer_id = lecturer_id;
            }

            public String getLecturer_name() {
                return lecturer_name;
            }

            public void setLecturer_name(String lecturer_name) {
                this.lecturer_name = lecturer_name;
            }

            public String getLecturer_introduction() {
                return lecturer_introduction;
            }

            public void setLecturer_introduction(String lecturer_introduction) {
                this.lecturer_introduction = lecturer_introduction;
            }

            public String getLecturer_image() {
                return lecturer_image;
            }

            public void setLecturer_image(String lecturer_image) {
                this.lecturer_image = lecturer_image;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }
        }
    }
}

/*
 * Holds a page of course packages: a total count plus a list of packages, each with its price
 * figures and a list of lecturers. All three levels are plain fields with getters and setters and
 * no logic, so parsing, null handling and display decisions fall to callers. Unlike
 * CourseListItemBean, none of these classes implements Serializable, so they cannot be passed
 * through Java serialization as they stand.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

public class CoursePackageBean {

    /**
     * count is a string and is not tied to pack_list: nothing here keeps it equal to the list's
     * size, so code that needs the number of loaded packages should use the list.
     */
    private String count;
    private List<PackListBean> pack_list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<PackListBean> getPack_list() {
        return pack_list;
    }

    public void setPack_list(List<PackListBean> pack_list) {
        this.pack_list = pack_list;
    }

    public static class PackListBean {

        private String pack_id;
        private String pack_name;
        /**
         * Prices here are strings, unlike the doubles in CourseListItemBean, so they must be
         * parsed before arithmetic or comparison; an unset price is null, not zero.
         */
        private String original_price;
        private String sold_number_front;
        /**
         * course_type is the only numeric field at this level and defaults to 0 when unset.
         */
        private int course_type;
        private String cost_price;
        /**
         * The list reference itself is stored and returned; a null list means no lecturers were
         * set, so callers iterating it must check for null.
         */
        private List<LecturerBean> lecturer;

        public int getCourse_type() {
            return course_type;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getPack_name() {
            return pack_name;
        }

        public void setPack_name(String pack_name) {
            this.pack_name = pack_name;
        }

        public String getPack_id() {
            return pack_id;
        }

        public void setPack_id(String pack_id) {
            this.pack_id = pack_id;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getSold_number_front() {
            return sold_number_front;
        }

        public void setSold_number_front(String sold_number_front) {
            this.sold_number_front = sold_number_front;
        }

        public List<LecturerBean> getLecturer() {
            return lecturer;
        }

        public void setLecturer(List<LecturerBean> lecturer) {
            this.lecturer = lecturer;
        }

        /**
         * Lecturer entry nested two levels deep; being static, it can be built on its own. Number
         * types are mixed: total_score is a double while teacher_score, history_course and
         * user_is_comment are ints, and total_lecturer_comment is a string.
         */
        public static class LecturerBean {

            private int history_course;
            private String lecturer_id;
            private String lecturer_name;
            private String lecturer_image;
            private String lecturer_introduction;
            private String business;
            /**
             * user_is_comment is an int flag defaulting to 0 when unset; nothing here interprets
             * its values.
             */
            private int user_is_comment;
            private String total_lecturer_comment;
            private double total_score;
            private int teacher_score;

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

            public String getLecturer_image() {
                return lecturer_image;
            }

            public void setLecturer_image(String lecturer_image) {
                this.lecturer_image = lecturer_image;
            }

            public String getLecturer_introduction() {
                return lecturer_introduction;
            }

            public void setLecturer_introduction(String lecturer_introduction) {
                this.lecturer_introduction = lecturer_introduction;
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

/*
 * Wraps a course-detail payload: CourseInfoBean extends BaseBean and adds a single data field
 * whose CourseInfoData groups the course itself as a CourseBean, its chapter, handout, lecturer
 * and practice lists, an optional coupon and a countdown string. Nothing is computed; accessors
 * read and write the fields directly.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CourseInfoBean extends BaseBean implements Serializable {




    private CourseInfoData data;

    public CourseInfoData getData() {
        return data;
    }

    public void setData(CourseInfoData data) {
        this.data = data;
    }

    /**
     * Non-static inner class: building it needs an enclosing CourseInfoBean, as info.new
     * CourseInfoData(), and Java serialization writes that outer instance too.
     */
    public class CourseInfoData implements Serializable{



        private List<ChapterBean> chapter_data;
        private CourseBean course_data;
        private List<HandoutBean> handout_data;
        private CouPonBean coupon;//优惠券
        private List<TeacherIntroduceBean> lecturer_data;
        public List<ExerciseBean> getPractice_data() {
            return practice_data;
        }
        private List<ExerciseBean> practice_data; //试卷
        public CouPonBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouPonBean coupon) {
            this.coupon = coupon;
        }


        public void setPractice_data(List<ExerciseBean> practice_data) {
            this.practice_data = practice_data;
        }

        public CourseBean getCourse_data() {
            return course_data;
        }

        public void setCourse_data(CourseBean course_data) {
            this.course_data = course_data;
        }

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
         * Kept as a raw string, separate from CourseBean's own crush fields.
         */
        private String crush_current_time;//秒杀倒计时

        public String getCrush_current_time() {
            return crush_current_time;
        }

        public void setCrush_current_time(String crush_current_time) {
            this.crush_current_time = crush_current_time;
        }



        /**
         * Accessor names differ from the field: a mapper working on getters and setters sees the
         * property teacherIntroduceBeans, while one working on fields sees lecturer_data.
         */
        public List<TeacherIntroduceBean> getTeacherIntroduceBeans() {
            return lecturer_data;
        }
        public void setTeacherIntroduceBeans(List<TeacherIntroduceBean> lecturer_data) {
            this.lecturer_data = lecturer_data;
        }


    }

}

/*
 * Carries the essay mock exams on offer, as a base reply whose single DataBean holds the exams and
 * a tip. Each ListsBean gives an exam's text, button behaviour, linked course, sign-up counts and
 * time windows as read-only values. Only countDownTime can be set, so the client can keep a
 * countdown on each item.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

/**
 * The essay mock exams on offer, with a tip shown above them.
 */
public class ExpoundingExamListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListsBean> lists;
        private String tip;

        public List<ListsBean> getLists() {
            return lists;
        }

        public String getTip() {
            return tip;
        }

        /**
         * Times are server seconds. button_type says what the exam's button does; course_button offers
         * the course that belongs to it. countDownTime is kept on the client only.
         */
        public static class ListsBean {
            private String id;
            private String name;
            private String info;
            private String button_text;
            private String button_type;
            private String course_button;
            private String course_id;
            private String course_type;
            /**
             * Sign-up limit and the number signed up so far; for example 100 and 98 leave 2
             * places.
             */
            private int sign_max_num;
            private int sign_now_num;
            /**
             * Server time when the list was sent, in the same seconds as the windows below, so a
             * countdown can be taken as begin_time minus now_time; for example 7200 minus 3600
             * gives 3600 seconds.
             */
            private long now_time;
            /**
             * Sign-up window, start and end, in server seconds.
             */
            private long sign_start_time;
            private long sign_end_time;
            /**
             * Window in which the exam may be entered, held apart from begin_time..end_time when
             * it is sat.
             */
            private long enter_start_time;
            private long enter_end_time;
            private long begin_time;
            private long end_time;
            /**
             * Its unit is whatever the caller stores, since nothing here converts it.
             */
            private long countDownTime;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getInfo() {
                return info;
            }

            public String getButton_text() {
                return button_text;
            }

            public String getButton_type() {
                return button_type;
            }

            public String getCourse_button() {
                return course_button;
            }

            public String getCourse_id() {
                return course_id;
            }

            public String getCourse_type() {
                return course_type;
            }

            public int getSign_max_num() {
                return sign_max_num;
            }

            public int getSign_now_num() {
                return sign_now_num;
            }

            public long getNow_time() {
                return now_time;
            }

            public long getSign_start_time() {
                return sign_start_time;
            }

            public long getSign_end_time() {
                return sign_end_time;
            }

            public long getEnter_start_time() {
                return enter_start_time;
            }

            public long getEnter_end_time() {
                return enter_end_time;
            }

            public long getBegin_time() {
                return begin_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public long getCountDownTime() {
                return countDownTime;
            }

            /**
             * Overwrites the stored countdown. Nothing here checks it against the time fields, so
             * the caller keeps the two consistent.
             */
            public void setCountDownTime(long countDownTime) {
                this.countDownTime = countDownTime;
            }
        }
    }
}

/*
 * Wraps a base reply whose data is a list of practice sessions. Each entry uses one of two field
 * groups, so the caller tells from which group is filled whether to resume a session or open its
 * report.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

/**
 * The user's practice sessions: unfinished ones (type, param_id) or finished ones with a report
 * (r_id, r_type, r_name).
 */
public class PracticeListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * type and param_id together name an unfinished session to resume.
         */
        private String type;
        private String param_id;
        private String update_time;
        /**
         * r_id, r_type and r_name name the report of a finished session; r_sub_time is its hand-in
         * time.
         */
        private String r_id;
        private String r_name;
        private String r_type;
        private String r_sub_time;
        /**
         * Counts and score are strings and must be parsed before arithmetic; for example
         * right_count "8" of ques_count "10" is 80%.
         */
        private String ques_count;
        private String right_count;
        private String point;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getParam_id() {
            return param_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getR_id() {
            return r_id;
        }

        public String getR_name() {
            return r_name;
        }

        public String getR_type() {
            return r_type;
        }

        public String getR_sub_time() {
            return r_sub_time;
        }

        public String getQues_count() {
            return ques_count;
        }

        public String getRight_count() {
            return right_count;
        }

        public String getPoint() {
            return point;
        }
    }
}

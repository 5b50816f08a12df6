/*
 * Wraps a list of report entries as the data of a BaseBean subclass. Each entry holds an id, a
 * score, a name, a submit time and an edit flag.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

//评估报告列表item
public class UserReportListBean extends BaseBean implements Serializable{ 
	private List<UserReport> data;

    public List<UserReport> getData() {
        return data;
    }

    public void setData(List<UserReport> data) {
        this.data = data;
    }

    /**
     * This is an inner class, not a static one, so each UserReport keeps a hidden reference to its
     * enclosing UserReportListBean. A new entry must be made as outer.new UserReport(), and
     * serializing one entry also serializes the enclosing bean with its whole list.
     */
    public class UserReport implements Serializable{
        private String id; /*模考表id 或者 课程 id*/
        private String my_score;
        private String report_name;
        private String submit_time;
        /**
         * It defaults to false until setEditState is called.
         */
        private boolean isEditState; /*编辑状态*/

        public String getId() {
            return id;
        }

        public boolean isEditState() {
            return isEditState;
        }

        public void setEditState(boolean editState) {
            isEditState = editState;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReport_name() {
            return report_name;
        }

        public void setReport_name(String report_name) {
            this.report_name = report_name;
        }

        public String getMy_score() {
            return my_score;
        }

        public void setMy_score(String my_score) {
            this.my_score = my_score;
        }

        public String getSubmit_time() {
            return submit_time;
        }

        public void setSubmit_time(String submit_time) {
            this.submit_time = submit_time;
        }
    }
}

/*
 * Holds the points task page: an int points total, the tasks with icon, remark and completion
 * flag, and short text lines about recent exchanges.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * The user's points, the tasks that earn points and the latest exchanges (score_order).
 */
public class ScoreTaskListBean {
    /**
     * An int here, while the mall reply sends user_score as a string.
     */
    private int user_score;
    private List<TaskListBean> task_list;
    private List<ScoreOrderBean> score_order;

    public int getUser_score() {
        return user_score;
    }

    public List<TaskListBean> getTask_list() {
        return task_list;
    }

    public List<ScoreOrderBean> getScore_order() {
        return score_order;
    }

    /**
     * comple_status "1" means done.
     */
    public static class TaskListBean {
        private String id;
        private String name;
        private String icon;
        private String remark;
        /**
         * A string, so compare it with "1" using equals, not ==.
         */
        private String comple_status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getRemark() {
            return remark;
        }

        public String getComple_status() {
            return comple_status;
        }
    }

    /**
     * One display line per exchange, with no other fields.
     */
    public static class ScoreOrderBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}

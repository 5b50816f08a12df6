package com.baijiayun.sihaigongkao.bean;

/**
 * One change of the user's points. type "1" is a gain, anything else a spend; create_time is
 * seconds.
 */
public class ScoreHistoryBean {
    private String type;
    private String score;
    private String remark;
    private long create_time;

    public String getType() {
        return type;
    }

    public String getScore() {
        return score;
    }

    public String getRemark() {
        return remark;
    }

    public long getCreate_time() {
        return create_time;
    }
}

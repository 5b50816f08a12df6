package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

/**
 * Reply to handing in an essay paper; report_id names the graded report.
 */
public class ExpoundingReport extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String report_id;

        public String getReport_id() {
            return report_id;
        }
    }
}

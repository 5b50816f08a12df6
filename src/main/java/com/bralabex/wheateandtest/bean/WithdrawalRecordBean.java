package com.bralabex.wheateandtest.bean;

import java.util.List;
import java.io.Serializable;

/**
 * One page of scholarship withdrawals.
 */
public class WithdrawalRecordBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A withdrawal: the amount, when it was asked for, and its status text.
     */
    public static class DataBean implements Serializable {
        private String money;
        private String addtime;
        private String status;

        public String getMoney() {
            return money;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getStatus() {
            return status;
        }
    }
}

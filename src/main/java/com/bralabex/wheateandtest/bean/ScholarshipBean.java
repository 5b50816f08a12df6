/*
 * Wraps a DataBean of three money figures, on top of whatever BaseBean carries: a total bonus and
 * two balances named cashout and nocash. All three are Strings, so any sum or comparison needs
 * them parsed first.
 */
package com.bralabex.wheateandtest.bean;

public class ScholarshipBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The class is static, so a DataBean can be created without a ScholarshipBean; no logic here
     * links the total to the two balances.
     */
    public static class DataBean {

        private String total_bonus;
        private String balance_cashout;
        private String balance_nocash;

        public String getTotal_bonus() {
            return total_bonus;
        }

        public void setTotal_bonus(String total_bonus) {
            this.total_bonus = total_bonus;
        }

        public String getBalance_cashout() {
            return balance_cashout;
        }

        public void setBalance_cashout(String balance_cashout) {
            this.balance_cashout = balance_cashout;
        }

        public String getBalance_nocash() {
            return balance_nocash;
        }

        public void setBalance_nocash(String balance_nocash) {
            this.balance_nocash = balance_nocash;
        }
    }
}

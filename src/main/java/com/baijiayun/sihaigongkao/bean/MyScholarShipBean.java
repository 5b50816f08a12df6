/*
 * Holds three balance amounts as text, such as 11.00 in the sample key list, with plain accessors.
 * Unlike the list beans beside it, it neither extends BaseBean nor implements Serializable.
 */
package com.baijiayun.sihaigongkao.bean;

public class MyScholarShipBean {


    /**
     * total_bonus : 11.00
     * balance_cashout : 11.00
     * balance_nocash : 11.00
     */


    private String total_bonus;
    /**
     * Parse before adding; new BigDecimal("11.00") keeps both decimals.
     */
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

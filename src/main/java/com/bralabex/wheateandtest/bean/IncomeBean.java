package com.bralabex.wheateandtest.bean;

/**
 * One point of a line chart: its x label and its value.
 */
public class IncomeBean {
    private String tradeDate;
    private Integer value;

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}

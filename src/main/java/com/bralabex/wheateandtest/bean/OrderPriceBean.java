/*
 * Carries the price breakdown of an order: an old price, a rec amount, a coupon amount and a final
 * price, plus an int status and a message string for each of rec and coupon. No arithmetic links
 * the fields, so price is whatever value was stored, not old_price minus the two amounts worked
 * out here.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

public class OrderPriceBean implements Serializable{

    /**
     * Amounts are doubles, so decimal values such as 0.1 and 0.2 are held in binary floating
     * point, and sums of them may not come out as exact decimals.
     */
    private double old_price;
    private double rec_amount;
    private double coupon_amount;
    private double price;
    /**
     * Each status pairs with the message declared after it, rec_status with rec_msg and
     * coupon_status with coupon_msg; an unset status reads 0 and an unset message reads null.
     */
    private int rec_status;
    private String rec_msg;
    private int coupon_status;
    private String coupon_msg;

    public double getOld_price() {
        return old_price;
    }

    public void setOld_price(int old_price) {
        this.old_price = old_price;
    }

    public double getRec_amount() {
        return rec_amount;
    }

    public void setRec_amount(double rec_amount) {
        this.rec_amount = rec_amount;
    }

    public double getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(double coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getRec_status() {
        return rec_status;
    }

    public void setRec_status(int rec_status) {
        this.rec_status = rec_status;
    }

    public String getRec_msg() {
        return rec_msg;
    }

    public void setRec_msg(String rec_msg) {
        this.rec_msg = rec_msg;
    }

    public int getCoupon_status() {
        return coupon_status;
    }

    public void setCoupon_status(int coupon_status) {
        this.coupon_status = coupon_status;
    }

    public String getCoupon_msg() {
        return coupon_msg;
    }

    public void setCoupon_msg(String coupon_msg) {
        this.coupon_msg = coupon_msg;
    }
}

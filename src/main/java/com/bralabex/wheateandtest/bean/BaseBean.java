package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

/**
 * Response envelope {"code":..,"msg":..}. Direct response beans extend it and add their own data.
 * 2000 means success.
 */
public class BaseBean implements Serializable {
    protected int code;
    protected String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

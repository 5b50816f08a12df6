package com.bralabex.wheateandtest.bean;

/**
 * Response envelope {"code":..,"msg":..,"data":..} whose data type is given by T. Presenters also
 * build one themselves to hand an error code and message to the view.
 */
public class BaseCommonBean<T> extends BaseBean {
    private T data;

    public BaseCommonBean() {
    }

    public BaseCommonBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public T getData() {
        return data;
    }
}

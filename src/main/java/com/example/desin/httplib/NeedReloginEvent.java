package com.example.desin.httplib;

/**
 * Posted on EventBus when the backend answers code 5001 (the login has expired).
 */
public class NeedReloginEvent {
    private final String msg;

    public NeedReloginEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}

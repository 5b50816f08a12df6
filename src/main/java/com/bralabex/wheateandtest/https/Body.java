package com.bralabex.wheateandtest.https;

/**
 * The "body" object of a request: {"data": {...}}.
 */
public class Body {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }
}

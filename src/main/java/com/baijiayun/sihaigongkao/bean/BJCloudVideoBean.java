package com.baijiayun.sihaigongkao.bean;

/**
 * Play token of one cloud video.
 */
public class BJCloudVideoBean {
    private String token;

    public String getToken() {
        return token;
    }
}

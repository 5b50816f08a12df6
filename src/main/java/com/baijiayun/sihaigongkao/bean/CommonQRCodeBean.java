/*
 * Data holder for a title plus an image string and a code string. Each field has a plain getter
 * and setter, with no validation, and is null until set.
 */
package com.baijiayun.sihaigongkao.bean;

public class CommonQRCodeBean {
    private String title;
    private String wechat_image;
    private String wechat_code;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWechat_image() {
        return wechat_image;
    }

    public void setWechat_image(String wechat_image) {
        this.wechat_image = wechat_image;
    }

    public String getWechat_code() {
        return wechat_code;
    }

    public void setWechat_code(String wechat_code) {
        this.wechat_code = wechat_code;
    }
}

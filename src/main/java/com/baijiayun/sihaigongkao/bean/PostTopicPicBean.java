/*
 * Pairs a picture URL with an addPic flag. The sole constructor sets both, so the false
 * initializer on addPic is always overwritten.
 */
package com.baijiayun.sihaigongkao.bean;

public class PostTopicPicBean {
    private String picUrl;
    private boolean addPic = false;

    public PostTopicPicBean(String picUrl, boolean addPic) {
        this.picUrl = picUrl;
        this.addPic = addPic;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isAddPic() {
        return addPic;
    }

    public void setAddPic(boolean addPic) {
        this.addPic = addPic;
    }
}

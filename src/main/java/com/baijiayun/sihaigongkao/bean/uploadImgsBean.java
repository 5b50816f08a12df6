package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * The urls of uploaded images.
 */
public class uploadImgsBean {
    private List<String> url;

    public List<String> getUrl() {
        return url;
    }
}

package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

/**
 * Reply to saving a question note; data.imgs holds the urls of the note's uploaded images.
 */
public class AddNoteBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> imgs;

        public List<String> getImgs() {
            return imgs;
        }
    }
}

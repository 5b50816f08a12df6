/*
 * Wraps a list of DataBean entries, each holding user_id, yui_nicename, yui_photo1 and born_area
 * strings, alongside whatever BaseBean carries.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class LikeBean extends BaseBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without a LikeBean instance; being Serializable
     * lets the list contents be written along with the outer bean, provided the list's own class
     * is serializable too.
     */
    public static class DataBean implements Serializable {

        private String user_id;
        private String yui_nicename;
        private String yui_photo1;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getYui_nicename() {
            return yui_nicename;
        }

        public void setYui_nicename(String yui_nicename) {
            this.yui_nicename = yui_nicename;
        }

        public String getYui_photo1() {
            return yui_photo1;
        }

        public void setYui_photo1(String yui_photo1) {
            this.yui_photo1 = yui_photo1;
        }

        public String getBorn_area() {
            return born_area;
        }

        public void setBorn_area(String born_area) {
            this.born_area = born_area;
        }

        private String born_area;
    }
}

/*
 * Pairs one BJYExtraInfoBean download record with an expiry flag and a selection mark; the
 * constructor sets only the first two, so isSelected starts false and changes only through
 * setSelected.
 */
package com.baijiayun.sihaigongkao.bean;

import com.baijiayun.sihaigongkao.bjy.BJYExtraInfoBean;

public class CourseDownloadBean {
    private boolean isSelected;
    private int is_expire;
    private BJYExtraInfoBean downloadBean;

    /**
     * downloadBean is stored as given, null included.
     */
    public CourseDownloadBean(int is_expire, BJYExtraInfoBean downloadBean) {
        this.is_expire = is_expire;
        this.downloadBean = downloadBean;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(int is_expire) {
        this.is_expire = is_expire;
    }

    public BJYExtraInfoBean getDownloadBean() {
        return downloadBean;
    }

    public void setDownloadBean(BJYExtraInfoBean downloadBean) {
        this.downloadBean = downloadBean;
    }
}

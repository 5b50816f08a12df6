/*
 * Pairs one download task with its parsed course details and a selection flag, giving one row in
 * the download lists.
 */
package com.baijiayun.sihaigongkao.bjy;

import com.baijiayun.download.DownloadTask;

public class BJYDownloadBean {
    /**
     * Starts unselected; only setSelect changes it.
     */
    private boolean isSelect = false;
    private DownloadTask task;
    private BJYExtraInfoBean infoBean;

    public BJYDownloadBean(DownloadTask task, BJYExtraInfoBean infoBean) {
        this.task = task;
        this.infoBean = infoBean;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public DownloadTask getTask() {
        return task;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }

    public BJYExtraInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(BJYExtraInfoBean infoBean) {
        this.infoBean = infoBean;
    }
}

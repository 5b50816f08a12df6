/*
 * Describes one downloaded PDF for a file list. Its display name, size and time strings, its path
 * on disk and its creation time are fixed at construction. The selected flag is its only mutable
 * state.
 */
package com.baijiayun.sihaigongkao.bean;

/**
 * A downloaded wrong-question PDF on disk, with its size and time as shown. selected marks it
 * for deletion.
 */
public class PaperDownloadPdfFileBean {
    private String name;
    private String size;
    private String time;
    private String path;
    /**
     * Numeric creation time kept alongside the display string, usable for ordering files.
     */
    private long createTime;

    public PaperDownloadPdfFileBean(String name, String size, String time, String path, long createTime) {
        this.name = name;
        this.size = size;
        this.time = time;
        this.path = path;
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Starts false for each new item until setSelected changes it.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

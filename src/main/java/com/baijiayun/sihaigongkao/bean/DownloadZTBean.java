/*
 * Plain mutable holder for one file, with a setter for every field. select starts false.
 */
package com.baijiayun.sihaigongkao.bean;

/**
 * A downloaded paper PDF on disk. select marks it for deletion.
 */
public class DownloadZTBean {
    private String name;
    private String path;
    /**
     * Held as a long, so the times compare as numbers when the files are sorted.
     */
    private long create_time;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public boolean getSelect() {
        return select;
    }

    /**
     * The flag lives only in this object and nothing here deletes the file, so acting on the
     * selection is the caller's job.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}

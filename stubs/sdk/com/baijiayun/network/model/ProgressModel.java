/* Stand-in for the maker's live-class SDK: progress of an upload or download, in bytes. */
package com.baijiayun.network.model;

public class ProgressModel {
    private final long current;
    private final long total;

    public ProgressModel(long current, long total) {
        this.current = current;
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }

    /** 0–100, or -1 while the total is unknown. */
    public int getProgress() {
        return total <= 0 ? -1 : (int) (current * 100 / total);
    }
}

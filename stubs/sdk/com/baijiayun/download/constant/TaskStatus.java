/*
 * Stand-in for the maker's download SDK: the states of a download task.
 */
package com.baijiayun.download.constant;

public enum TaskStatus {
    New,
    Downloading,
    Pause,
    Error,
    Finish,
    Cancel
}

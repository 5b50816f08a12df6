/*
 * Stand-in for the maker's player SDK: told of the subtitle line to show (empty between lines).
 */
package com.baijiayun.videoplayer.subtitle;

public interface OnCubChangeListener {
    void onCubChange(String text);
}

/*
 * Stand-in for the maker's group-class UI SDK: what a chat picture preview reports back to the chat.
 */
package com.baijiayun.groupclassui.chat.preview;

public interface IChatMessageCallback {
    /** The picture saved at the given path is to be added to the room's courseware. */
    void transferToCourseware(String path);
}

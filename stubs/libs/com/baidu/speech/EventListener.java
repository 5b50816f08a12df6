/*
 * Stand-in for the Baidu speech (ASR) SDK, which can't be had here: hears the recognizer's events.
 */
package com.baidu.speech;

public interface EventListener {

    void onEvent(String name, String params, byte[] data, int offset, int length);
}

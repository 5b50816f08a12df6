/*
 * Stand-in for the Baidu speech (ASR) SDK, which can't be had here: takes commands ("asr.start",
 * "asr.stop", "asr.cancel") and reports events to its listeners.
 */
package com.baidu.speech;

public interface EventManager {

    void send(String name, String params, byte[] data, int offset, int length);

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);
}

/*
 * Stand-in for the RTC SDK bundled with the maker's RTC engine: the listener types the engine names.
 * No media engine runs behind it, so no frame is ever delivered.
 */
package org.brtc.sdk;

public interface BRTCListener {
    interface BRTCAudioFrameListener {
        void onCapturedAudioFrame(byte[] data, int sampleRate, int channels);
    }
}

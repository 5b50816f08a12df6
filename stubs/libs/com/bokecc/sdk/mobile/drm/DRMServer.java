/*
 * Stand-in for the CC (bokecc) video SDK, which can't be had here: the SDK's local decrypting proxy.
 * Nothing is decrypted here, so it serves no stream and its port is 0.
 */
package com.bokecc.sdk.mobile.drm;

public class DRMServer {
    private boolean running;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public int getPort() {
        return 0;
    }

    public void reset() {
    }

    public void resetLocalPlay() {
    }

    public void disconnectCurrentStream() {
    }
}

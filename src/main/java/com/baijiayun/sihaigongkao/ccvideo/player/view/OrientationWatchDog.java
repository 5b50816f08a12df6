/*
 * Turns OrientationEventListener degree readings into three held orientations and calls the
 * matching OnOrientationListener method once per change. startWatch turns the sensor listener on.
 * stopWatch turns it off and forgets the last orientation, so the next reading counts as a first
 * one. destroy also drops both listeners, so a later startWatch does nothing.
 */
package com.baijiayun.sihaigongkao.ccvideo.player.view;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Watches how the device is held (portrait, landscape, reverse landscape) through the sensor and
 * reports each change. The flag passed is true when the device turned from another known
 * orientation, false for the first reading.
 */
public class OrientationWatchDog {
    private enum Orientation {PORTRAIT, LAND_FORWARD, LAND_REVERSE}

    private OrientationEventListener listener;
    private OnOrientationListener onOrientationListener;
    private Orientation last;

    public OrientationWatchDog(Context context) {
        // Built on the application context, not on the context passed in.
        listener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degree) {
                if (degree == ORIENTATION_UNKNOWN) return;
                Orientation now;
                // Example: 10 or 350 degrees gives PORTRAIT, 270 gives LAND_FORWARD and 90 gives
                // LAND_REVERSE. Readings between the bands, such as 45 or 200, are ignored and
                // keep the last orientation.
                if (degree <= 30 || degree >= 330) {
                    now = Orientation.PORTRAIT;
                } else if (degree >= 240 && degree <= 300) {
                    now = Orientation.LAND_FORWARD;
                } else if (degree >= 60 && degree <= 120) {
                    now = Orientation.LAND_REVERSE;
                } else {
                    return;
                }
                // Further readings inside the same band report nothing.
                if (now == last) return;
                boolean changed = last != null;
                // Recorded even when no listener is set, so a listener set later hears only of the
                // next change.
                last = now;
                if (onOrientationListener == null) return;
                switch (now) {
                    case PORTRAIT:
                        onOrientationListener.changedToPortrait(changed);
                        break;
                    case LAND_FORWARD:
                        onOrientationListener.changedToLandForwardScape(changed);
                        break;
                    case LAND_REVERSE:
                        onOrientationListener.changedToLandReverseScape(changed);
                        break;
                }
            }
        };
    }

    public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;
    }

    public void startWatch() {
        // Where orientation can't be detected, the listener stays off and no callbacks come.
        if (listener != null && listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public void stopWatch() {
        if (listener != null) {
            listener.disable();
        }
        last = null;
    }

    public void destroy() {
        stopWatch();
        listener = null;
        onOrientationListener = null;
    }

    public interface OnOrientationListener {
        void changedToLandForwardScape(boolean fromPort);

        void changedToLandReverseScape(boolean fromPort);

        void changedToPortrait(boolean fromLand);
    }
}

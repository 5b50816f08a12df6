/*
 * Stand-in for the maker's RTC engine SDK: turns the system's call-state callbacks into the engine's
 * connect / hang-up states.
 */
package com.baijiayun.bjyrtcengine.Tools;

import android.content.Context;
import android.telephony.TelephonyManager;

public class AppRTCPhoneListener extends android.telephony.PhoneStateListener {

    public enum PHONESTATE {
        PHONE_STATE_RINGING,
        PHONE_STATE_CONNECT,
        PHONE_STATE_HANGUP
    }

    public interface PhoneStateListener {
        void onPhoneStateChanged(PHONESTATE phoneState);
    }

    private final PhoneStateListener listener;

    public AppRTCPhoneListener(Context context, PhoneStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (listener == null) {
            return;
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                listener.onPhoneStateChanged(PHONESTATE.PHONE_STATE_RINGING);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                listener.onPhoneStateChanged(PHONESTATE.PHONE_STATE_CONNECT);
                break;
            default:
                listener.onPhoneStateChanged(PHONESTATE.PHONE_STATE_HANGUP);
                break;
        }
    }
}

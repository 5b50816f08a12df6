/*
 * Stand-in for the Baidu speech (ASR) SDK, which can't be had here: the recognizer runs in Baidu's
 * engine and service, neither of which is here, so an "asr.start" ends at once (on the main thread)
 * with "asr.finish" carrying the error and then "asr.exit"; stop and cancel have no session to end.
 */
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventManagerFactory {

    private EventManagerFactory() {
    }

    public static EventManager create(Context context, String name) {
        return new Recognizer();
    }

    private static final class Recognizer implements EventManager {
        private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if (!"asr.start".equals(name)) {
                return;
            }
            main.post(() -> {
                String error = "{\"error\":2,\"sub_error\":2100,\"desc\":\"no speech recognizer on this device\"}";
                for (EventListener l : listeners) {
                    l.onEvent("asr.finish", error, null, 0, 0);
                }
                for (EventListener l : listeners) {
                    l.onEvent("asr.exit", "{}", null, 0, 0);
                }
            });
        }

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }
    }
}

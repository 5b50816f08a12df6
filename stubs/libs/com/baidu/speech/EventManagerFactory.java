/*
 * Stand-in for the Baidu speech (ASR) SDK, which can't be had here: the recognizer runs in Baidu's
 * engine and service, neither of which is here. What is said into the microphone is the text of the
 * system property "standin.mic.speech": when it is set, an "asr.start" gives (on the main thread)
 * "asr.ready", "asr.begin", a final "asr.partial" result with that text, "asr.end", "asr.finish" and
 * "asr.exit"; when it is not, "asr.finish" carries the error and then "asr.exit". Stop and cancel
 * have no session to end.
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
            String speech = System.getProperty("standin.mic.speech");
            if (speech != null) {
                String heard = new org.json.JSONObject(java.util.Map.of("result_type", "final_result",
                        "best_result", speech, "results_recognition", new org.json.JSONArray(java.util.List.of(speech)))).toString();
                main.post(() -> {
                    for (String[] e : new String[][]{{"asr.ready", "{}"}, {"asr.begin", "{}"}, {"asr.partial", heard},
                            {"asr.end", "{}"}, {"asr.finish", "{\"error\":0}"}, {"asr.exit", "{}"}}) {
                        for (EventListener l : listeners) l.onEvent(e[0], e[1], null, 0, 0);
                    }
                });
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

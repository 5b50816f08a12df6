/*
 * Adapts server responses for one response key into an RxJava Observable of the model class. Each
 * subscription adds its emitter to a shared list and registers a fresh listener with the server,
 * and every such listener forwards each model or error to all emitters in the list. With the
 * small-blackboard flag, the same listener is also registered under the key prefixed with "s_".
 * Disposal removes the emitter and unregisters the key or keys once the list is empty.
 */
package com.baijiayun.livecore.utils;

import com.baijiayun.livecore.network.LPWSServer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

public class LPWSResponseEmitter<T> implements ObservableOnSubscribe<T> {
    private LPWSServer server;
    private String responseKey;
    private boolean supportSmallBlackboard;
    private Class<T> clazz;
    /**
     * Shared by all subscriptions of this instance; it holds each emitter from subscribe until
     * that emitter's cancellable runs.
     */
    private ArrayList<ObservableEmitter<T>> observableEmitterList;

    public LPWSResponseEmitter(LPWSServer server, Class<T> clazz, String responseKey) {
        this(server, clazz, responseKey, false);
    }

    public LPWSResponseEmitter(LPWSServer server, Class<T> clazz, String responseKey, boolean supportSmallBlackboard) {
        this.server = server;
        this.responseKey = responseKey;
        this.clazz = clazz;
        this.supportSmallBlackboard = supportSmallBlackboard;
        observableEmitterList = new ArrayList<>();
    }

    @Override
    public void subscribe(ObservableEmitter<T> emitter) {
        observableEmitterList.add(emitter);
        LPWSServer.OnResponseModelListener<T> responseModelListener = new LPWSServer.OnResponseModelListener<T>() {
            @Override
            public void onError(Exception e) {
                // Iterates over a copy so the loop does not break if an emitter whose disposal
                // removes it from the list does so during delivery.
                for (ObservableEmitter<T> observableEmitter : new ArrayList<>(observableEmitterList)) {
                    observableEmitter.onError(e);
                }
            }

            @Override
            public void onResponseModel(T data) {
                for (ObservableEmitter<T> observableEmitter : new ArrayList<>(observableEmitterList)) {
                    observableEmitter.onNext(data);
                }
            }
        };
        server.registerResponseListenerAndModel(clazz, responseModelListener, responseKey);
        if (supportSmallBlackboard) {
            // For a key "x" this also registers "s_x".
            server.registerResponseListenerAndModel(clazz, responseModelListener, "s_" + responseKey);
        }

        // Unregistering waits for the last subscriber, so disposing one subscription leaves the
        // others receiving.
        emitter.setCancellable(() -> {
            emitter.onComplete();
            observableEmitterList.remove(emitter);
            if (observableEmitterList.isEmpty()) {
                server.unregisterResponseListener(responseKey);
                if (supportSmallBlackboard) {
                    server.unregisterResponseListener("s_" + responseKey);
                }
            }
        });
    }
}

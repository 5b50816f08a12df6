/*
 * Adapts server responses for one response key into an RxJava Flowable of the model class. Each
 * subscription appends its emitter to a shared list and registers its own listener with the
 * server, and every listener fans each model or error out to all emitters currently listed. When
 * small-blackboard support is on, the listener is registered a second time under the "s_"-prefixed
 * key. Cancelling a subscription removes its emitter, and the last removal unregisters the key or
 * keys.
 */
package com.baijiayun.livecore.utils;

import com.baijiayun.livecore.network.LPWSServer;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;

public class LPWSResponseEmitterFlowable<T> implements FlowableOnSubscribe<T> {
    private LPWSServer server;
    private String responseKey;
    private boolean supportSmallBlackboard;
    private Class<T> clazz;
    /**
     * Emitters of all live subscriptions; each subscribe call appends one and that subscription's
     * cancellable removes it.
     */
    private ArrayList<FlowableEmitter<T>> flowableEmitterList;

    public LPWSResponseEmitterFlowable(LPWSServer server, Class<T> clazz, String responseKey) {
        this(server, clazz, responseKey, false);
    }

    public LPWSResponseEmitterFlowable(LPWSServer server, Class<T> clazz, String responseKey, boolean supportSmallBlackboard) {
        this.server = server;
        this.responseKey = responseKey;
        this.clazz = clazz;
        this.supportSmallBlackboard = supportSmallBlackboard;
        flowableEmitterList = new ArrayList<>();
    }

    @Override
    public void subscribe(FlowableEmitter<T> emitter) {
        flowableEmitterList.add(emitter);
        LPWSServer.OnResponseModelListener<T> responseModelListener = new LPWSServer.OnResponseModelListener<T>() {
            @Override
            public void onError(Exception e) {
                // A snapshot copy keeps the loop valid if delivering an error cancels a subscriber
                // and removes its emitter from the list.
                for (FlowableEmitter<T> observableEmitter : new ArrayList<>(flowableEmitterList)) {
                    observableEmitter.onError(e);
                }
            }

            @Override
            public void onResponseModel(T data) {
                for (FlowableEmitter<T> observableEmitter : new ArrayList<>(flowableEmitterList)) {
                    observableEmitter.onNext(data);
                }
            }
        };
        server.registerResponseListenerAndModel(clazz, responseModelListener, responseKey);
        if (supportSmallBlackboard) {
            // Registers the same listener under a second key, so "x" also listens on "s_x".
            server.registerResponseListenerAndModel(clazz, responseModelListener, "s_" + responseKey);
        }

        // Runs when a subscription is cancelled. Only the removal of the last emitter unregisters
        // the server key or keys, so the other subscribers keep receiving.
        emitter.setCancellable(() -> {
            emitter.onComplete();
            flowableEmitterList.remove(emitter);
            if (flowableEmitterList.isEmpty()) {
                server.unregisterResponseListener(responseKey);
                if (supportSmallBlackboard) {
                    server.unregisterResponseListener("s_" + responseKey);
                }
            }
        });
    }
}

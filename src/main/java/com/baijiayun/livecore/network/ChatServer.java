/*
 * Chat service contract. Every request and send method returns void, so replies only arrive
 * through the observable getters: received messages, pulled history, whisper lists, revokes and
 * their results, and translations. Incoming chat messages come as a Flowable, which supports
 * RxJava backpressure, while the other streams are plain Observables. A caller should subscribe to
 * the matching stream before it calls the request method. The interface keeps no state of its own.
 */
package com.baijiayun.livecore.network;

import com.baijiayun.livecore.models.LPMessageAtUserModel;
import com.baijiayun.livecore.models.LPMessageDataModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageReferenceModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPWhisperListModel;
import com.baijiayun.livecore.models.chatresponse.LPResMessagePullModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Set;

public interface ChatServer {

    void requestMessagePullReq();

    void requestForbidChat(long roomId, LPUserModel userModel, LPUserModel forbidUserModel, long duration);

    void requestForbidAll(long roomId, LPUserModel userModel, int status, int group);

    void requestMsgRevoke(String msgId, String from, String to, String channel);

    void requestWhisperList(String roomId, String sessionId, String userId, int pageIndex, int pageSize);

    void requestMessageWhisperGroupReq(long roomId, String type);

    /**
     * Sends plain text content, with an optional quoted message and set of mentioned users.
     */
    void sendMessage(String content, LPUserModel from, IUserModel to, String channel, LPMessageReferenceModel lpMessageReferenceModel, Set<LPMessageAtUserModel> lpMessageAtUserModels);

    /**
     * Sends a structured message, where the key plus the data model replace the plain content
     * string.
     */
    void sendMessage(String key, LPMessageDataModel data, LPUserModel from, IUserModel to, String channel, LPMessageReferenceModel reference, Set<LPMessageAtUserModel> lpMessageAtUserModels);

    void sendTranslateMessage(String mid, String language, String from, String fromClientType, String toClientType, String channel);

    Flowable<LPMessageModel> getObservableOfReceiveMessage();

    Observable<LPResMessagePullModel> getObservableOfMessagePull();

    Observable<LPWhisperListModel> getObservableOfWhisperList();

    Observable<LPMessageRevoke> getObservableOfMsgRevoke();

    Observable<LPMessageRevoke> getObservableOfMsgRevokeRes();

    Observable<LPMessageTranslateModel> getObservableOfReceiveTranslateMessage();

    /**
     * Has the same signature as LPWSServer.getCurrentIpAddress, so an LPWSServer subclass that
     * implements this interface satisfies it with the inherited method.
     */
    String getCurrentIpAddress();

}

/*
 * Declares the room chat view-model contract: sending text, emoji and image messages to the room
 * or to one user, forbid-chat state and controls, whisper lists, revokes, reports, sticky
 * messages, translation and access to the held message list. Plain getters return current values,
 * and void request methods sit beside stream getters that carry the same model types.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPMessageAtUserModel;
import com.baijiayun.livecore.models.LPMessageDataModel;
import com.baijiayun.livecore.models.LPMessageReferenceModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPWhisperListModel;
import com.baijiayun.livecore.models.imodels.IExpressionModel;
import com.baijiayun.livecore.models.imodels.IForbidChatModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

public interface ChatVM {
    void setMessagePoolSize(int poolSize);

    boolean getForbidStatus(LPConstants.LPForbidChatType forbidChatStatus);

    boolean enableUserAtUser();

    List<IExpressionModel> getExpressions();

    Observable<List<String>> getObservableOfChatQuickReplyList();

    /**
     * Indexed counterpart to getMessageList; getMessageCount gives the count to iterate over.
     */
    IMessageModel getMessage(int index);

    /**
     * The sendMessage overloads combine the text with an optional data string or data model, a
     * quoted reference and a set of mentioned users.
     */
    void sendMessage(String message);

    void sendMessage(String message, LPMessageDataModel messageDataModel);

    void sendMessage(String message, String data);

    void sendMessage(String message, LPMessageReferenceModel reference);

    void sendMessage(String message, Set<LPMessageAtUserModel> atUserModelSet);

    void sendMessage(String message, LPMessageReferenceModel reference, Set<LPMessageAtUserModel> atUserModelSet);

    void sendMessage(String message, String data, LPMessageReferenceModel reference);

    void sendMessage(String message, String data, Set<LPMessageAtUserModel> atUserModelSet);

    /**
     * The second String here is a sender id (fromId), not the data string taken by the two-string
     * overloads.
     */
    void sendMessage(String message, String fromId, LPMessageReferenceModel reference, Set<LPMessageAtUserModel> atUserModelSet);

    void sendEmojiMessage(String emojiPath);

    void sendEmojiMessage(String emojiPath, LPMessageReferenceModel reference);

    void sendEmojiMessage(String emojiPath, Set<LPMessageAtUserModel> atUserModelSet);

    void sendEmojiMessage(String emojiPath, LPMessageReferenceModel reference, Set<LPMessageAtUserModel> atUserModelSet);

    /**
     * Every image send takes blockType and whiteBoardId, including the reference and mention
     * variants.
     */
    void sendImageMessage(String sourceImagePath, int blockType, int whiteBoardId);

    void sendImageMessage(String sourceImagePath, int blockType, int whiteBoardId, LPMessageReferenceModel reference);

    void sendImageMessage(String sourceImagePath, int blockType, int whiteBoardId, Set<LPMessageAtUserModel> atUserModelSet);

    void sendImageMessage(String sourceImagePath, int blockType, int whiteBoardId, LPMessageReferenceModel reference, Set<LPMessageAtUserModel> atUserModelSet);

    /**
     * Takes the text with from and to values plus separate ids for the text, the source and the
     * session.
     */
    void sendTranslateMessage(String text, String from, String to, String textId, String sourceId, String sessionId);

    /**
     * The private-message variants take the target user first and have no reference or mention
     * overloads.
     */
    void sendMessageToUser(IUserModel user, String message);

    void sendMessageToUser(IUserModel user, String message, String data);

    void sendEmojiMessageToUser(IUserModel user, String emojiPath);

    void sendImageMessageToUser(IUserModel user, String sourceImagePath, int blockType, int whiteBoardId);

    /**
     * Current room-wide forbid value, beside the stream getter of forbid-all results.
     */
    boolean getForbidAllChatStatus();

    Observable<IForbidChatModel> getObservableOfForbidChat();

    Observable<LPRoomForbidChatResult> getObservableOfForbidAllChatStatus();

    Observable<Boolean> getObservableOfIsSelfChatForbid();

    void requestForbidList();

    Observable<LPResRoomForbidListModel> getObservableOfForbidList();

    /**
     * Takes the user and a long timestamp, and reports a problem as an LPError return value
     * instead of through a stream.
     */
    LPError forbidChat(IUserModel LPUserModel, long timestamp);

    void requestForbidAllChat(boolean isForbidAll);

    boolean isLiveCanWhisper();

    int getStudentPrivateChatRole();

    /**
     * Takes a list of report types for one message and answers with a Boolean stream.
     */
    Observable<Boolean> reportMessage(List<String> type, IMessageModel message);

    Observable<LPUploadDocModel> getObservableOfUploadImage(String filePath);

    Observable<LPWhisperListModel> getObservableOfWhisperList();

    void requestWhisperList(String userNumber, int limit);

    Observable<LPMessageRevoke> getObservableOfMsgRevoke();

    /**
     * A revoke request needs both the message id and its sender id.
     */
    void requestMsgRevoke(String messageId, String fromId);

    /**
     * Unlike most streams here, message-list changes and incoming messages are Flowable, so
     * subscribers get RxJava backpressure handling.
     */
    Flowable<List<IMessageModel>> getObservableOfNotifyDataChange();

    Flowable<IMessageModel> getObservableOfReceiveMessage();

    Observable<LPMessageTranslateModel> getObservableOfReceiveTranslateMessage();

    int getMessageCount();

    List<IMessageModel> getMessageList();

    /**
     * Takes the messages to pin as a list, paired with getObservableOfMsgStickyList, which also
     * carries a message list.
     */
    void requestMsgStickyList(List<IMessageModel> itemMsgList);

    Observable<List<IMessageModel>> getObservableOfMsgStickyList();

    void destroy();
}

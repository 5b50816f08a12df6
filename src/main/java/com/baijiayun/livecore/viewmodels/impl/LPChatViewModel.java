/*
 * Holds the chat room's local message pool and turns chat-server and room-server streams into the
 * view-facing streams that ChatVM exposes. Live and pulled messages are parsed, filtered for
 * private chat and phone-masked, then appended to the messages list, which is republished through
 * notifyDataSubject. Local echoes are appended directly. The text, rich, emoji and image send
 * paths each run the same ladder of self-forbid, room-wide forbid and student-to-student checks.
 * After those checks a message either reaches the chat server, becomes a local-only echo, or
 * produces an error report. The constructor creates the subjects and subscriptions, while
 * startTaskQueue must be called separately to start the history pull and whisper-group request;
 * destroy completes all five subjects.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPConstants.LPForbidChatType;
import com.baijiayun.livecore.context.LPConstants.LPUserType;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPAdminAuthModel;
import com.baijiayun.livecore.models.LPMessageAtUserModel;
import com.baijiayun.livecore.models.LPMessageDataModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageReferenceModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.LPMessageUserModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPWhisperListModel;
import com.baijiayun.livecore.models.chatresponse.LPResMessagePullModel;
import com.baijiayun.livecore.models.imodels.IExpressionModel;
import com.baijiayun.livecore.models.imodels.IForbidChatModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.livecore.utils.LPChatMessageParser;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.LPSDKTaskQueue;
import com.baijiayun.livecore.viewmodels.ChatVM;
import com.uber.autodispose.AutoDispose;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LPChatViewModel extends LPBaseViewModel implements ChatVM {

    public static final String TAG = "LPChatViewModel";

    /**
     * Pending one-second retry timer for a failed queue task. It is disposed before each new retry
     * and on teardown, so at most one retry is scheduled at a time.
     */
    public Disposable retryDisposable;
    /**
     * Created only by startTaskQueue, so it stays null until then, and destroy sets it back to
     * null.
     */
    public LPSDKTaskQueue taskQueue;
    /**
     * The shared message pool, oldest first and newest last. This same list instance is what
     * notifyDataSubject emits, so any subscriber holding it sees later additions and removals.
     */
    public ArrayList<IMessageModel> messages = new ArrayList<>();
    /**
     * Emits each message as it is added live or as a local echo. Pulled history never appears
     * here, only through notifyDataSubject.
     */
    public PublishSubject<IMessageModel> receiveMessageSubject;
    /**
     * A BehaviorSubject, so a new subscriber immediately receives the current pool as its first
     * value.
     */
    public BehaviorSubject<List<IMessageModel>> notifyDataSubject;
    public PublishSubject<LPMessageTranslateModel> translateSubject;
    public PublishSubject<LPMessageRevoke> revokeSubject;
    public LPChatMessageParser messageParser;
    public static final int DEFAULT_MESSAGE_POOL_SIZE = 500;
    /**
     * Upper bound for messages, enforced by trimMessages; setMessagePoolSize keeps it between 100
     * and 1000.
     */
    public int messagePoolSize = DEFAULT_MESSAGE_POOL_SIZE;
    /**
     * Latest self-forbid flag from the global view model. isChatForbidden ignores it for teachers
     * and assistants.
     */
    public boolean chatForbidden;
    /**
     * Carries a new list on each sticky notice change, empty when the notice has no sticky list.
     */
    public PublishSubject<List<IMessageModel>> stickyListSubject;
    /**
     * Used both as the request limit and as the step from page number to offset in
     * requestWhisperList.
     */
    public static final int WHISPER_PAGE_SIZE = 20;
    /**
     * Longest plain-text content sendTextContent sends; longer text is cut to this many
     * characters.
     */
    public static final int MAX_MESSAGE_LENGTH = 400;

    /**
     * initSubjects must precede subscribeObservers. A source that emits on subscription would run
     * handlers that write into the subjects and parser, which would otherwise still be null.
     */
    public LPChatViewModel(LPSDKContext LPContext) {
        super(LPContext);

        initSubjects();
        subscribeObservers();
    }

    /**
     * The parser is built from the context's expressions. It is used to parse incoming, pulled and
     * local messages and to build image and emoji payloads.
     */
    public final void initSubjects() {
        receiveMessageSubject = PublishSubject.create();
        revokeSubject = PublishSubject.create();
        stickyListSubject = PublishSubject.create();
        notifyDataSubject = BehaviorSubject.create();
        translateSubject = PublishSubject.create();

        messageParser = new LPChatMessageParser(getLPSDKContext().getExpressions());
    }

    /**
     * Once every queued task finishes, history is pulled and whisper groups are requested. The
     * constructor does not call this, so it has to be invoked on its own.
     */
    public void startTaskQueue() {
        taskQueue = getLPSDKContext().createChatTaskQueue(new LPSDKTaskQueue.LPTaskQueueListener() {
            @Override
            public void onTaskQueueShouldStart(LPSDKTaskQueue queue) {

            }

            @Override
            public boolean areYouNeedPauseTheTaskQueue(final LPSDKTaskQueue queue, LPSDKTaskQueue.TaskItem item) {
                // A failed item pauses the queue by returning true and schedules queue.retry() one
                // second later on the main thread. Any earlier pending retry is disposed first, so
                // retries do not pile up.
                if (item.getError() != null) {
                    LPRxUtils.dispose(retryDisposable);
                    retryDisposable = Observable.timer(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> queue.retry());
                    return true;
                }
                // No error means the queue keeps running.
                return false;
            }

            // Runs once the queue has drained. The pulled history comes back on the message-pull
            // stream, which onMessagesPulled handles.
            @Override
            public void onTaskQueueFinished(LPSDKTaskQueue queue) {
                // 消息拉取
                getLPSDKContext().getChatServer().requestMessagePullReq();
                // 悄悄话获取
                getLPSDKContext()
                        .getChatServer()
                        .requestMessageWhisperGroupReq(
                                getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getCurrentUser().userId
                        );
            }
        });
        taskQueue.start();
    }

    @Override
    public void destroy() {
        LPLogger.e(TAG,"destroy");
        // super.destroy runs first, then the subjects are completed, the pool is cleared and the
        // queue is stopped. After this, onNext on the completed subjects delivers nothing.
        super.destroy();

        unSubscribeObservers();

        messages.clear();

        if (taskQueue != null) {
            taskQueue.stop();
        }
        taskQueue = null;
    }

    @Override
    public void setMessagePoolSize(int size) {
        // Clamps to 100..1000: 50 becomes 100, 2000 becomes 1000, and 300 stays 300. Nothing is
        // trimmed here; the new size takes effect on the next trimMessages call.
        this.messagePoolSize = Math.max(100, Math.min(size, 1000));
    }

    public final void subscribeObservers() {

        // Each message is parsed before canShowMessage filters private chats, then handed to
        // onMessageReceived on the main thread, where the pool is changed. Every subscription here
        // is bound to this view model's AutoDispose scope.
        getLPSDKContext().getChatServer()
                .getObservableOfReceiveMessage()
                .map(this::parseMessage)
                .filter(this::canShowMessage)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onMessageReceived);



        // Translations are only relayed on the main thread; they never touch the pool.
        getLPSDKContext().getChatServer()
                .getObservableOfReceiveTranslateMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onTranslateReceived);

        // Revoke broadcasts and revoke responses share one handler. Entries without a messageId
        // are dropped because onMessageRevoked calls equals on it.
        Observable.merge(
                getLPSDKContext().getChatServer().getObservableOfMsgRevoke()
                , getLPSDKContext().getChatServer().getObservableOfMsgRevokeRes()
        )
                .filter(messageRevoke -> messageRevoke.messageId != null)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onMessageRevoked);

        // Notice changes and notice loads are merged, and non-sticky notices are dropped, so they
        // leave the last emitted sticky list as it was.
        Observable.merge(
                getLPSDKContext().getRoomServer().getObservableOfNoticeChange()
                , getLPSDKContext().getRoomServer().getObservableOfNotice()
        )
                .filter(lpResRoomNoticeModel -> lpResRoomNoticeModel.isSticky)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onStickyNoticeChanged);

        // Keeps chatForbidden current; the send paths read it through isChatForbidden.
        getLPSDKContext().getGlobalVM()
                .getPublishSubjectForbidChatSelf()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::setChatForbidden);

        // Has no observeOn, so onMessagesPulled runs on the thread the chat server emits the pull
        // result on.
        getLPSDKContext().getChatServer()
                .getObservableOfMessagePull()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onMessagesPulled);
    }

    /**
     * Completing the subjects sends onComplete to view subscribers. The pending retry timer is
     * also cancelled, so queue.retry is not called after teardown.
     */
    public final void unSubscribeObservers() {
        receiveMessageSubject.onComplete();
        revokeSubject.onComplete();
        notifyDataSubject.onComplete();
        translateSubject.onComplete();
        stickyListSubject.onComplete();
        LPRxUtils.dispose(retryDisposable);
    }

    // =========================================================================== //
    // ===========================    Message Pulled  ============================ //
    // =========================================================================== //
    private void onMessagesPulled(LPResMessagePullModel model) throws Exception {
        // Reverses the received list in place, so the model's own list is mutated, and its last
        // element is appended first. Pulled messages are parsed, filtered and masked like live
        // messages, but not trimmed here.
        // The pool can exceed messagePoolSize until the next trimMessages call.
        Collections.reverse(model.messageList);
        for (LPMessageModel message : model.messageList) {
            parseMessage(message);
            if (!canShowMessage(message)) {
                continue;
            }
            maskPhoneNumbers(message);
            messages.add(message);
        }
        // One notification covers the whole batch and is sent even when every pulled message was
        // filtered out. History is never emitted on receiveMessageSubject.
        notifyDataSubject.onNext(messages);
    }

    /**
     * Decides for maskPhoneNumbers whether a message must be masked for the current viewer. The
     * sender is compared with the viewer by number, so messageModel.from must be non-null.
     */
    public final boolean isPhoneNumberHidden(LPMessageModel messageModel) {
        if (!getLPSDKContext().getPartnerConfig().enableHideStudentPhoneNumber) {
            // 不隐藏
            return false;
        }
        if (messageModel.from.type == LPUserType.Assistant
            || messageModel.from.type == LPUserType.Teacher
            || TextUtils.equals(messageModel.from.number,getLPSDKContext().getCurrentUser().getNumber())
            || getLPSDKContext().getCurrentUser().getType()==LPUserType.Teacher
            || getLPSDKContext().getCurrentUser().getType()==LPUserType.Assistant) {
            // 助教、老师发的信息不隐藏
            // 自己发的信息不隐藏
            // 老师、助教看消息不隐藏
            return false;
        }
        return true;
    }

    public final void maskPhoneNumbers(LPMessageModel messageModel) {
        if (!isPhoneNumberHidden(messageModel)) {
            return;
        }

        // Matches eleven-digit numbers starting with 1 whose second digit is 3 to 9. The pattern
        // is compiled again on every call.
        String regex="(1[3-9][0-9])\\d{8}";
        Pattern pattern = Pattern.compile(regex);
        String content = messageModel.content;
        // content must be non-null here, since Pattern.matcher does not accept null.
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            String group = matcher.group();
            StringBuilder stringBuilder = new StringBuilder(group);
            // Characters 3 to 6 of the match become asterisks: 13800001111 becomes 138****1111,
            // keeping the first three and last four digits.
            stringBuilder.replace(3, 7, "****");
            // String.replace swaps every occurrence of that number in content. The matcher still
            // scans the original text, so a repeated number is found again, but replacing it then
            // changes nothing.
            content = content.replace(group, stringBuilder);
        }
        messageModel.content = content;
    }

    // =========================================================================== //
    // ===========================    Message Received   ========================= //
    // =========================================================================== //

    private boolean canShowMessage(LPMessageModel messageModel) throws Exception {
        // Public messages always pass; private ones pass only when the partner config allows
        // whispering.
        return isLiveCanWhisper() || !messageModel.isPrivateChat();
    }

    /**
     * Masking happens before the message enters the pool and the receive stream. Trimming happens
     * before the list notification, so that emission reflects the trimmed pool.
     */
    private void onMessageReceived(LPMessageModel messageModel) throws Exception {
        maskPhoneNumbers(messageModel);
        messages.add(messageModel);
        receiveMessageSubject.onNext(messageModel);

        // 池子截断
        trimMessages();
        notifyDataSubject.onNext(messages);
    }

    /**
     * Parses in place and returns the same instance so it can sit inside a map operator.
     */
    private LPMessageModel parseMessage(LPMessageModel lpMessageModel) throws Exception {
        lpMessageModel.parse(messageParser);
        return lpMessageModel;
    }

    private void onTranslateReceived(LPMessageTranslateModel messageTranslateModel) throws Exception {
        translateSubject.onNext(messageTranslateModel);
    }

    // =========================================================================== //
    // ===========================    Message Revoked   ========================= //
    // =========================================================================== //

    private void onMessageRevoked(LPMessageRevoke lpMessageRevoke) throws Exception {
        // Only the first message with a matching id is removed. Breaking right after remove keeps
        // the for-each iterator from throwing ConcurrentModificationException. A message whose
        // getId is null never matches, because equals on a non-null id returns false.
        for (final IMessageModel message : messages) {
            if (lpMessageRevoke.messageId.equals(message.getId())) {
                messages.remove(message);
                // 池子截断
                trimMessages();
                notifyDataSubject.onNext(messages);
                break;
            }
        }

        // 广播消息撤回
        revokeSubject.onNext(lpMessageRevoke);
    }

    /**
     * A null stickyList becomes an empty list, so subscribers receive a non-null list in both
     * branches. Otherwise a new ArrayList holding the notice's entries is emitted.
     */
    private void onStickyNoticeChanged(LPResRoomNoticeModel noticeModel) throws Exception {
        if (noticeModel.stickyList == null) {
            stickyListSubject.onNext(new ArrayList<>());
        } else {
            stickyListSubject.onNext(new ArrayList<>(noticeModel.stickyList));
        }
    }

    // =========================================================================== //
    // ===========================    Message Trim    ============================ //
    // =========================================================================== //

    public final void trimMessages() {
        // Drops the oldest entries from the front. With 503 messages and a pool size of 500,
        // deleteCount is 3, and the first three messages are removed. Each remove(0) shifts the
        // remaining elements.
        if (this.messages.size() <= messagePoolSize) {
            return;
        }
        int deleteCount = this.messages.size() - messagePoolSize;
        for (int i = deleteCount; i > 0; i--) {
            this.messages.remove(0);
        }
    }

    // =========================================================================== //
    // ===========================    Message Treaty Event ======================= //
    // =========================================================================== //

    @Override
    public IMessageModel getMessage(int index) {
        // Returns null instead of throwing for an index outside the pool.
        return (index < 0 || index >= messages.size()) ? null : messages.get(index);
    }

    @Override
    public Flowable<IMessageModel> getObservableOfReceiveMessage() {
        // LATEST backpressure keeps only the newest undelivered message for a slow subscriber, so
        // intermediate messages can be skipped for it.
        return receiveMessageSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public Flowable<List<IMessageModel>> getObservableOfNotifyDataChange() {
        // A slow subscriber under LATEST still receives the newest emission, which is the same
        // pool instance each time.
        return notifyDataSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public Observable<LPMessageTranslateModel> getObservableOfReceiveTranslateMessage() {
        return translateSubject;
    }

    @Override
    public List<IMessageModel> getMessageList() {
        // Returns the live pool itself, so the caller sees later changes.
        return messages;
    }

    @Override
    public int getMessageCount() {
        return messages.size();
    }

    @Override
    public void sendMessage(String content) {
        // A null recipient means a public message throughout the send methods.
        sendMessageToUser(null, content);
    }

    @Override
    public void sendMessage(String content, Set<LPMessageAtUserModel> atUsers) {
        sendTextContent(null, content, null, atUsers);
    }

    @Override
    public void sendMessage(String content, LPMessageReferenceModel referenceModel) {
        sendTextContent(null, content, referenceModel, null);
    }

    @Override
    public void sendMessage(String content, LPMessageReferenceModel referenceModel, Set<LPMessageAtUserModel> atUsers) {
        sendTextContent(null, content, referenceModel, atUsers);
    }

    @Override
    public void sendMessage(String contentStr, LPMessageDataModel data) {
        // Goes straight to the chat server with the given data payload and no recipient, reference
        // or at-users. It skips the empty and forbid checks that the other senders apply.
        getLPSDKContext().getChatServer().sendMessage(contentStr,
                data,
                getLPSDKContext().getCurrentUser(),
                null,
                null,
                null,
                null);
    }

    @Override
    public void sendMessage(String content, String richText) {
        sendMessageToUser(null, content, richText);
    }

    @Override
    public void sendMessage(String content, String richText, Set<LPMessageAtUserModel> atUsers) {
        sendRichMessage(null, content, richText, null, atUsers);
    }

    @Override
    public void sendMessage(String content, String richText, LPMessageReferenceModel referenceModel) {
        sendRichMessage(null, content, richText, referenceModel, null);
    }

    @Override
    public void sendMessage(String content, String richText, LPMessageReferenceModel referenceModel, Set<LPMessageAtUserModel> atUsers) {
        sendRichMessage(null, content, richText, referenceModel, atUsers);
    }

    @Override
    public void sendEmojiMessage(String content) {
        sendEmojiMessageToUser(null, content);
    }

    @Override
    public void sendEmojiMessage(String content, Set<LPMessageAtUserModel> atUsers) {
        sendEmojiContent(null, content, null, atUsers);
    }

    @Override
    public void sendEmojiMessage(String content, LPMessageReferenceModel referenceModel) {
        sendEmojiContent(null, content, referenceModel, null);
    }

    @Override
    public void sendEmojiMessage(String content, LPMessageReferenceModel referenceModel, Set<LPMessageAtUserModel> atUsers) {
        sendEmojiContent(null, content, referenceModel, atUsers);
    }

    @Override
    public void sendImageMessage(String imgUrl, int originWidth, int originHeight) {
        sendImageMessageToUser(null, imgUrl, originWidth, originHeight);
    }

    @Override
    public void sendImageMessage(String imgUrl, int originWidth, int originHeight, LPMessageReferenceModel referenceModel) {
        sendContentMessage(null, imgUrl, originWidth, originHeight, referenceModel, null);
    }

    @Override
    public void sendImageMessage(String imgUrl, int originWidth, int originHeight, Set<LPMessageAtUserModel> atUsers) {
        sendContentMessage(null, imgUrl, originWidth, originHeight, null, atUsers);
    }

    @Override
    public void sendImageMessage(String imgUrl, int originWidth, int originHeight, LPMessageReferenceModel referenceModel, Set<LPMessageAtUserModel> atUsers) {
        sendContentMessage(null, imgUrl, originWidth, originHeight, referenceModel, atUsers);
    }

    /**
     * Returns false for null, so a public message is never treated as addressed to staff.
     */
    public final boolean isTeacherOrAssistantUser(IUserModel user) {
        return user != null && (user.getType() == LPUserType.Teacher || user.getType() == LPUserType.Assistant);
    }

    @Override
    public void sendMessageToUser(IUserModel userToSend, String content) {
        sendTextContent(userToSend, content, null, null);
    }

    @Override
    public void sendMessageToUser(IUserModel user, String content, String richText) {
        sendRichMessage(user, content, richText, null, null);
    }

    @Override
    public void sendTranslateMessage(String sourceLanguageType, String targetLanguageType, String sourceMessageId, String sourceMessageContent, String targetMessageId, String result) {
        getLPSDKContext().getChatServer().sendTranslateMessage(sourceLanguageType, targetLanguageType, sourceMessageId, sourceMessageContent, targetMessageId, result);
    }

    /**
     * Runs the same checks as sendTextContent, but content is not truncated and richText is sent
     * to the server. A locally echoed copy stores richText in its channel field.
     */
    public final void sendRichMessage(IUserModel userToSend, String content, String richText, LPMessageReferenceModel reference, Set<LPMessageAtUserModel> atUsers) {
        // Empty or null content is dropped without any error.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // With the secret-forbid option on, a forbidden sender's message is added to the local
        // pool and never sent. Otherwise the room error listener receives an error.
        if (isChatForbidden()) {
            if (isSecretMsgSendForbidEnabled()) {
                addLocalMessage(content, null, getLPSDKContext().getCurrentUser(), userToSend,richText);
            } else {
                getLPSDKContext().getRoomErrorListener().onError(new LPError(-15, "您已经被禁言了"));
            }
            return;
        }

        // A whisper to a teacher or assistant is blocked only when canSpeakWhenForbidAll returns
        // false.
        if (isTeacherOrAssistantUser(userToSend)) {
            if (!canSpeakWhenForbidAll()) {
                if (isSecretMsgSendForbidEnabled()) {
                    addLocalMessage(content, null, getLPSDKContext().getCurrentUser(), userToSend,richText);
                } else {
                    getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "禁言状态不能发送消息"));
                }
                return;
            }
        } else {
            // Under a room-wide forbid, only students and visitors are blocked, as in
            // sendTextContent.
            if (getLPSDKContext().getGlobalVM().getForbidAllStatus(LPForbidChatType.TYPE_GROUP)
                    && (getLPSDKContext().getCurrentUser().getType() == LPUserType.Student
                    || getLPSDKContext().getCurrentUser().getType() == LPUserType.Visitor)) {
                if (isSecretMsgSendForbidEnabled()) {
                    addLocalMessage(content, null, getLPSDKContext().getCurrentUser(), userToSend, richText);
                } else {
                    getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "禁言状态不能发送消息"));
                }
                return;
            }
            // A student whispering to a student or visitor is rejected with an error and no local
            // echo, whatever the secret-forbid option says.
            if (userToSend != null
                    && getLPSDKContext().getCurrentUser().getType() == LPUserType.Student
                    && (userToSend.getType() == LPUserType.Student || userToSend.getType() == LPUserType.Visitor)) {
                getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "学生不能与学生私聊"));
                return;
            }
        }
        getLPSDKContext().getChatServer().sendMessage(content,
                getLPSDKContext().getCurrentUser(),
                userToSend,
                richText,
                reference,
                atUsers);
    }

    /**
     * 发送文字内容
     */
    public final void sendTextContent(IUserModel userToSend, String content, LPMessageReferenceModel reference, Set<LPMessageAtUserModel> atUsers) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (isChatForbidden()) {

            if (isSecretMsgSendForbidEnabled()) {
                addLocalMessage(content, null, getLPSDKContext().getCurrentUser(), userToSend,null);
            } else {
                getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "您已经被禁言了"));
            }
            return;
        }

        if (isTeacherOrAssistantUser(userToSend)) {
            if (!canSpeakWhenForbidAll()) {

                if (isSecretMsgSendForbidEnabled()) {
                    addLocalMessage(content, null, getLPSDKContext().getCurrentUser(), userToSend,null);
                } else {
                    getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "禁言状态不能发送消息"));
                }
                return;
            }
        } else {
            if (getLPSDKContext().getGlobalVM().getForbidAllStatus(LPForbidChatType.TYPE_GROUP)
                    && (getLPSDKContext().getCurrentUser().getType() == LPUserType.Student
                    || getLPSDKContext().getCurrentUser().getType() == LPUserType.Visitor)) {

                if (isSecretMsgSendForbidEnabled()) {
                    addLocalMessage(content, null, getLPSDKContext().getCurrentUser(), userToSend,null);
                } else {
                    getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "禁言状态不能发送消息"));
                }
                return;
            }
            if (userToSend != null
                    && getLPSDKContext().getCurrentUser().getType() == LPUserType.Student
                    && (userToSend.getType() == LPUserType.Student || userToSend.getType() == LPUserType.Visitor)) {
                getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "学生不能与学生私聊"));
                return;
            }
        }
        // Only this text path cuts content: a 450-character message is sent as its first 400
        // characters. The local echoes above keep the full text.
        String contentStr = content.length() > MAX_MESSAGE_LENGTH ? content.substring(0, MAX_MESSAGE_LENGTH) : content;
        getLPSDKContext().getChatServer().sendMessage(contentStr,
                getLPSDKContext().getCurrentUser(),
                userToSend,
                null,
                reference,
                atUsers);

    }

    @Override
    public void sendEmojiMessageToUser(IUserModel userToSend, String content) {
        sendEmojiContent(userToSend, content, null, null);
    }

    @Override
    public List<IExpressionModel> getExpressions() {
        // Returns a new list on each call, so adding to or removing from it leaves the context's
        // expression list unchanged.
        return new ArrayList<>(getLPSDKContext().getExpressions());
    }

    @Override
    public void requestMsgRevoke(String msgId, String msgReqId) {
        // The room id is sent as a string, together with the current user's id.
        getLPSDKContext().getChatServer().requestMsgRevoke(msgId, msgReqId, String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getCurrentUser().userId);
    }

    @Override
    public Observable<LPMessageRevoke> getObservableOfMsgRevoke() {
        return revokeSubject;
    }

    @Override
    public void requestMsgStickyList(List<IMessageModel> msgList) {
        getLPSDKContext().getRoomServer().requestChatSticky(msgList);
    }

    @Override
    public Observable<List<IMessageModel>> getObservableOfMsgStickyList() {
        return stickyListSubject;
    }

    @Override
    public boolean enableUserAtUser() {
        return getLPSDKContext().getPartnerConfig().enableUseAtUser;
    }

    @Override
    public void sendImageMessageToUser(IUserModel userToSend, String imgUrl, int originWidth, int originHeight) {
        sendContentMessage(userToSend, imgUrl, originWidth, originHeight, null, null);
    }

    /**
     * 发送图片内容，宽或高为 0 时按文字发送
     */
    public void sendContentMessage(IUserModel userToSend, String content, int originWidth, int originHeight, LPMessageReferenceModel reference, Set<LPMessageAtUserModel> atUsers) {
        // Falls back to sendMessageToUser, so the text checks and the 400-character cut apply, and
        // reference and atUsers are not forwarded.
        if (originWidth == 0 || originHeight == 0) {
            sendMessageToUser(userToSend, content);
            return;
        }
        if (isChatForbidden()) {
            if (isSecretMsgSendForbidEnabled()) {
                // The local echo carries the same parser-built image data that would otherwise
                // have been sent.
                addLocalMessage(content, messageParser.getDataFromContent(content, originWidth, originHeight), getLPSDKContext().getCurrentUser(), userToSend,null);
            } else {
                getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "您已经被禁言了"));
            }
            return;
        }


        if (isTeacherOrAssistantUser(userToSend)) {
            if (!canSpeakWhenForbidAll()) {
                if (isSecretMsgSendForbidEnabled()) {
                    addLocalMessage(content, messageParser.getDataFromContent(content, originWidth, originHeight), getLPSDKContext().getCurrentUser(), userToSend,null);
                } else {
                    getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "禁言状态不能发送消息"));
                }
                return;
            }
        } else {
            if (getLPSDKContext().getGlobalVM().getForbidAllStatus(LPForbidChatType.TYPE_GROUP)
                    && (getLPSDKContext().getCurrentUser().getType() == LPUserType.Student
                    || getLPSDKContext().getCurrentUser().getType() == LPUserType.Visitor)) {
                if (isSecretMsgSendForbidEnabled()) {
                    addLocalMessage(content, messageParser.getDataFromContent(content, originWidth, originHeight), getLPSDKContext().getCurrentUser(), userToSend,null);
                } else {
                    getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "禁言状态不能发送消息"));
                }
                return;
            }
            if (userToSend != null
                    && getLPSDKContext().getCurrentUser().getType() == LPUserType.Student
                    && (userToSend.getType() == LPUserType.Student || userToSend.getType() == LPUserType.Visitor)) {
                getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "学生不能与学生私聊"));
                return;
            }
        }
        getLPSDKContext().getChatServer().sendMessage(content,
                messageParser.getDataFromContent(content, originWidth, originHeight),
                getLPSDKContext().getCurrentUser(),
                userToSend,
                null,
                reference,
                atUsers);
    }

    /**
     * 发送文字表情内容
     */
    public void sendEmojiContent(IUserModel userToSend, String content, LPMessageReferenceModel reference, Set<LPMessageAtUserModel> atUserModels) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (isChatForbidden()) {
            if (isSecretMsgSendForbidEnabled()) {
                // Emoji payloads are requested from the parser with zero width and height, both
                // for the echo and for the real send.
                addLocalMessage(content, messageParser.getDataFromContent(content, 0, 0), getLPSDKContext().getCurrentUser(), userToSend,null);
            } else {
                getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "您已经被禁言了"));
            }
            return;
        }


        if (isTeacherOrAssistantUser(userToSend)) {
            if (!canSpeakWhenForbidAll()) {
                if (isSecretMsgSendForbidEnabled()) {
                    addLocalMessage(content, messageParser.getDataFromContent(content, 0, 0), getLPSDKContext().getCurrentUser(), userToSend,null);
                } else {
                    getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "禁言状态不能发送消息"));
                }
                return;
            }
        } else {
            if (getLPSDKContext().getGlobalVM().getForbidAllStatus(LPForbidChatType.TYPE_GROUP)
                    && (getLPSDKContext().getCurrentUser().getType() == LPUserType.Student
                    || getLPSDKContext().getCurrentUser().getType() == LPUserType.Visitor)) {

                if (isSecretMsgSendForbidEnabled()) {
                    addLocalMessage(content, messageParser.getDataFromContent(content, 0, 0), getLPSDKContext().getCurrentUser(), userToSend,null);
                } else {
                    getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "禁言状态不能发送消息"));
                }

                return;
            }

            if (userToSend != null
                    && getLPSDKContext().getCurrentUser().getType() == LPUserType.Student
                    && (userToSend.getType() == LPUserType.Student || userToSend.getType() == LPUserType.Visitor)) {

                getLPSDKContext().getRoomErrorListener().onError(new LPError(-19, "学生不能与学生私聊"));

                return;
            }
        }
        getLPSDKContext().getChatServer().sendMessage(content,
                messageParser.getDataFromContent(content, 0, 0),
                getLPSDKContext().getCurrentUser(),
                userToSend,
                null,
                reference,
                atUserModels);
    }

    /**
     * Builds a message tagged as received that exists only in this client's pool, and publishes it
     * like a live one; nothing reaches the server. In audition mode nothing is added at all.
     */
    public final void addLocalMessage(String content, LPMessageDataModel data, LPUserModel fromUser, IUserModel toUser, String expressionImageData) {
        if(getLPSDKContext().isAudition()) {
            return;
        }
        LPMessageModel lpMessageModel = new LPMessageModel();
        lpMessageModel.messageType = "message_receive";
        // The local- prefix plus the current time in milliseconds marks the id as made on this
        // client.
        lpMessageModel.id = "local-" + Calendar.getInstance().getTimeInMillis();
        lpMessageModel.newTime = Calendar.getInstance().getTime();
        lpMessageModel.content = content;
        lpMessageModel.data = data;
        lpMessageModel.from = new LPMessageUserModel(fromUser.userId);
        lpMessageModel.from.setUser(fromUser);
        // The recipient must be an LPUserModel because of the cast below.
        lpMessageModel.toUser = toUser == null ? null : new LPMessageUserModel(toUser.getUserId());
        if (toUser != null) {
            lpMessageModel.toUser.setUser((LPUserModel) toUser);
        }
        // A target of -1 marks a public message.
        lpMessageModel.to = toUser == null ? "-1" : toUser.getUserId();
        lpMessageModel.fromUserId = fromUser.userId;
        // channel holds the richText passed in by sendRichMessage, and is null for the other
        // senders.
        lpMessageModel.channel = expressionImageData;
        // Parsed so it renders like received messages. Unlike those, it is neither phone-masked
        // nor filtered by canShowMessage.
        lpMessageModel.parse(messageParser);

        messages.add(lpMessageModel);
        receiveMessageSubject.onNext(lpMessageModel);

        // 池子截断
        trimMessages();
        notifyDataSubject.onNext(messages);
    }

    @Override
    public Observable<List<String>> getObservableOfChatQuickReplyList() {
        // The second argument is 0 for students and 1 for every other user type.
        return getLPSDKContext().getWebServer().getUserList(String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getCurrentUser().type == LPConstants.LPUserType.Student ? 0 : 1);
    }

    @Override
    public void requestForbidAllChat(boolean forbidChat) {
        // Does nothing, without an error, for an assistant whose admin auth lacks forbidAndKick.
        // Everyone else passes, including an assistant whose admin auth is null.
        if (!isAssistant() || getAdminAuth() == null || getAdminAuth().forbidAndKick) {
            getLPSDKContext().getGlobalVM().requestForbidAllChat(forbidChat);
        }
    }

    public boolean isSecretMsgSendForbidEnabled() {
        return getLPSDKContext().getPartnerConfig().useSecretMsgSendForbid;
    }

    @Override
    public void requestForbidList() {
        getLPSDKContext().getGlobalVM().requestForbidList();
    }

    public boolean isChatForbidden() {
        if (getLPSDKContext().isTeacherOrAssistant() || getLPSDKContext().isGroupTeacherOrAssistant()) {
            //老师助教不可被禁言
            return false;
        }
        return chatForbidden;
    }

    @Override
    public LPError forbidChat(IUserModel userModel, long duration) {
        // Applies the same permission rule as requestForbidAllChat, but returns the refusal as
        // error -13. A null result means the request was passed on.
        if (isAssistant() && getAdminAuth() != null && !getAdminAuth().forbidAndKick) {
            return LPError.getNewError(-13);
        }
        getLPSDKContext().getGlobalVM().forbidSingleChat(userModel, duration);
        return null;
    }

    @Override
    public boolean getForbidAllChatStatus() {
        return getLPSDKContext().getGlobalVM().getForbidAllStatus(LPForbidChatType.TYPE_GROUP);
    }

    @Override
    public boolean getForbidStatus(LPForbidChatType type) {
        // Unlike getForbidAllChatStatus, the forbid type is chosen by the caller.
        return getLPSDKContext().getGlobalVM().getForbidAllStatus(type);
    }

    @Override
    public Observable<Boolean> getObservableOfIsSelfChatForbid() {
        // Moved to the main thread here, unlike the internal subscription in subscribeObservers.
        return getLPSDKContext().getGlobalVM().getPublishSubjectForbidChatSelf().observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LPResRoomForbidListModel> getObservableOfForbidList() {
        return getLPSDKContext().getGlobalVM().getPublishSubjectForbidList();
    }

    @Override
    public Observable<IForbidChatModel> getObservableOfForbidChat() {
        // The identity map only widens the element type to IForbidChatModel.
        return getLPSDKContext().getGlobalVM().getPublishSubjectForbidChatUser().map(lpRoomForbidChatModel -> lpRoomForbidChatModel);
    }

    @Override
    public Observable<LPRoomForbidChatResult> getObservableOfForbidAllChatStatus() {
        return getLPSDKContext().getGlobalVM().getObservableOfForbidAllChatStatus();
    }

    @Override
    public Observable<LPUploadDocModel> getObservableOfUploadImage(String filePath) {
        return getLPSDKContext().getWebServer().uploadFile(String.valueOf(getLPSDKContext().getRoomInfo().roomId),
                getLPSDKContext().getRoomToken(), filePath);
    }

    /**
     * Teachers and assistants, including group ones, can always speak. Others can speak when no
     * room-wide forbid is on; under one, only if canWisperTeacherInForbidAllMode is 1. The send
     * paths consult this only for whispers to teachers or assistants.
     */
    public boolean canSpeakWhenForbidAll() {
        if (!getLPSDKContext().isTeacherOrAssistant() && !getLPSDKContext().isGroupTeacherOrAssistant()) {
            if (!getLPSDKContext().getGlobalVM().getForbidAllStatus(LPForbidChatType.TYPE_GROUP)) {
                return true;
            }

            return getLPSDKContext().getPartnerConfig().canWisperTeacherInForbidAllMode == 1;
        }
        return true;
    }

    @Override
    public int getStudentPrivateChatRole() {
        return getLPSDKContext().getRoomInfo().studentPrivateChatRole;
    }

    @Override
    public Observable<Boolean> reportMessage(List<String> reportCategorys, IMessageModel messageModel) {

        return getLPSDKContext().getWebServer().reportMessage(reportCategorys,
                getLPSDKContext().getPartnerId(),
                String.valueOf(getLPSDKContext().getRoomInfo().roomId),
                getLPSDKContext().getCurrentUser(),
                messageModel);
    }

    // =========================================================================== //
    // ===========================    Private Chat   ============================= //
    // =========================================================================== //
    @Override
    public boolean isLiveCanWhisper() {
        LPEnterRoomNative.LPPartnerConfig config = getLPSDKContext().getPartnerConfig();

        // A missing partner config allows whispering; otherwise only the value 1 does.
        return config == null || config.isLiveCanWhisper == 1;
    }
    @Override
    public void requestWhisperList(String fromId, int page) {
        // page is zero-based and becomes an offset: page 0 starts at 0 and page 2 at 40, each
        // asking for 20 entries.
        getLPSDKContext().getChatServer().requestWhisperList(String.valueOf(getLPSDKContext().getRoomInfo().roomId)
                , getLPSDKContext().getCurrentUser().number
                , fromId
                , page * WHISPER_PAGE_SIZE
                , WHISPER_PAGE_SIZE);
    }

    @Override
    public Observable<LPWhisperListModel> getObservableOfWhisperList() {
        return getLPSDKContext().getChatServer().getObservableOfWhisperList();
    }

    public final LPAdminAuthModel getAdminAuth() {
        return getLPSDKContext().getGlobalVM().getAdminAuth();
    }

    public final boolean isAssistant() {
        return getLPSDKContext().getCurrentUser().getType() == LPUserType.Assistant;
    }

    /**
     * Fed by the global forbid-self stream; isChatForbidden reads the stored value later.
     */
    private void setChatForbidden(Boolean chatForbidden) throws Exception {
        this.chatForbidden = chatForbidden;

    }
}

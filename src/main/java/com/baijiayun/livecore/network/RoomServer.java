/*
 * Declares the contract of a room server connection in two halves: void methods that send
 * requests, and accessors that return RxJava streams of typed models for pushed events and
 * replies. No request method returns anything, so a reply can only reach the caller through one of
 * the stream accessors. The interface never ties a request to its reply stream. That pairing is
 * implied only by shared names, such as requestDocAll and getObservableOfDocAll. It does not say
 * whether the streams replay past events. Subscribing before sending the matching request avoids
 * depending on replay.
 */
package com.baijiayun.livecore.network;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPAnswerEndModel;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerRankModel;
import com.baijiayun.livecore.models.LPAttentionAlertModel;
import com.baijiayun.livecore.models.LPAttentionEndModel;
import com.baijiayun.livecore.models.LPAwardUserInfo;
import com.baijiayun.livecore.models.LPBroadcastModel;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.LPGroupAwardModel;
import com.baijiayun.livecore.models.LPGroupInfoAwardModel;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPLotteryResultModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPMirrorModeListModel;
import com.baijiayun.livecore.models.LPMirrorModeModel;
import com.baijiayun.livecore.models.LPPKStatusModel;
import com.baijiayun.livecore.models.LPPresenterChangeModel;
import com.baijiayun.livecore.models.LPQuestionForbidResModel;
import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionPubTriggerModel;
import com.baijiayun.livecore.models.LPQuestionPullReqModel;
import com.baijiayun.livecore.models.LPQuestionPullResModel;
import com.baijiayun.livecore.models.LPQuestionSendModel;
import com.baijiayun.livecore.models.LPQuizModel;
import com.baijiayun.livecore.models.LPRandomSelectValueModel;
import com.baijiayun.livecore.models.LPRoomForbidAllModel;
import com.baijiayun.livecore.models.LPRoomRollCallResultModel;
import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.LPTurntableModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPVoteUserModel;
import com.baijiayun.livecore.models.checksupport.LPResCheckSupportModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.models.file.homework.LPReqHomeworkAllModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAddModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAllModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkDelModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.responsedebug.LPDebugLogInfoModel;
import com.baijiayun.livecore.models.responsedebug.LPResRoomDebugModel;
import com.baijiayun.livecore.models.responsedebug.LPRoomDebugDataLinkInfoModel;
import com.baijiayun.livecore.models.responsedebug.LPRoomDebugDataModel;
import com.baijiayun.livecore.models.responsedebug.LPRoomDebugDataRuntimeInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomAnswerSendModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomStudentAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPReqBdsRepaintModel;
import com.baijiayun.livecore.models.roomresponse.LPResBdsRepaintModel;
import com.baijiayun.livecore.models.roomresponse.LPResH5PlayModeChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomActiveUserListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserListMOdel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomClassEndModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomClassStartModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomClassSwitchModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomCloudRecordStartProcessingModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAddModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAllModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocUpdateModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupMemberModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginConflictModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomReloadModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomStuSpeakApplyModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomStudentPPTAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserCountModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserMoreModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserStateModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserUpdateModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomDocPageModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomForbidChatAllModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomForbidChatModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomRollCallModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The streams come in three RxJava kinds. BehaviorSubject and PublishSubject are subjects,
 * Observable has no backpressure, and Flowable lets a subscriber choose a backpressure strategy.
 * The kind is part of each method's signature, so changing it breaks every caller.
 */
public interface RoomServer {


    /**
     * 获取播放模式的变化
     */
    BehaviorSubject<LPResH5PlayModeChangeModel> getObservableOfPlayMode();

    /**
     * A PublishSubject sends a subscriber only the strings emitted after it subscribes. Because
     * the subject itself is returned, any holder can also push values into it with onNext.
     */
    PublishSubject<String> getObservableOfJSCommandNotifier();

    /**
     * LPJsonModel is the untyped payload shared by many streams below. Each subscriber has to read
     * the fields it expects from the JSON content itself.
     */
    Observable<LPJsonModel> getObservableOfSnapUpdate();

    /**
     * 请求随机点名信息
     */
    void requestRollCallResult(String userId, int rollCallType);

    /**
     * 是否被允许发言的询问
     */
    Observable<LPSpeakInviteModel> getObservableOfSpeakInvite();

    /**
     * Its counterpart calls are sendSpeakInviteReq and sendSpeakInviteRes further down, but the
     * link holds by name only.
     */
    Observable<LPSpeakInviteConfirmModel> getObservableOfSpeakInviteRes();

    /**
     * This stream and the next both emit LPResRoomMediaControlModel. A subscriber tells the events
     * apart by which method it subscribed to, not by the payload class.
     */
    Observable<LPResRoomMediaControlModel> getObservableOfSpeakApplyRes();

    Observable<LPResRoomMediaControlModel> getObservableOfSpeakApplyResResult();

    /**
     * The apply stream and the deny stream below share LPResRoomStuSpeakApplyModel, so the event
     * kind is carried only by the stream that emits it.
     */
    Observable<LPResRoomStuSpeakApplyModel> getObservableOfStuSpeakApply();

    Observable<LPResRoomStuSpeakApplyModel> getObservableOfStuSpeakApplyDeny();

    //////////////////////////////////////////////////////////////////////////
    /// 请求类接口
    //////////////////////////////////////////////////////////////////////////

    void requestAward(String awardId, String awardContent, String awardName, HashMap<String, LPAwardUserInfo> awardUserInfo);

    /**
     * This overload names the triggering user and an explicit list of user ids. The other overload
     * has only an award id, so the recipients must come from elsewhere, such as the map. In both,
     * awardUserInfo is a HashMap keyed by String.
     */
    void requestAward(String triggerUserId, String awardContent, List<String> userIds, String awardName, HashMap<String, LPAwardUserInfo> awardUserInfo);

    /**
     * Both users are passed as LPUserModel in one call. The contract does not give a unit for
     * banDuration.
     */
    void requestForbidChat(LPUserModel turnOnUser, LPUserModel turnOffUser, long banDuration);

    void requestBlockUserFreeAll();

    void requestBlockUserList();

    /**
     * It frees one user by id. The call two lines up frees all blocked users at once.
     */
    void requestBlockedUserFree(String targetUserId);

    /**
     * 置顶聊天消息
     *
     * @param receivedId 需置顶的消息
     */
    void requestChatSticky(List<IMessageModel> receivedId);

    /**
     * turnOn is an int, not a boolean, here and in requestForbidChatAll, requestNotice(int) and
     * requestNoticeChange. The implementation defines which values it accepts.
     */
    void requestForbidAll(LPUserModel bjyUser, int absId, int turnOn);

    void requestForbidChatAll(int turnOn);

    void requestForbidList();

    /**
     * Two independent flags go with the target id, so all four flag combinations can be sent.
     */
    void requestKickOutUser(String userId, boolean isBlock, boolean isRemoveAll);

    /**
     * requestNotice has three overloads: no argument, a boolean isLoad and an int turnOn. Callers
     * choose by argument type, so passing an int literal selects the turnOn form.
     */
    void requestNotice();

    void requestNotice(boolean isLoad);

    void requestNotice(int turnOn);

    void requestNoticeChange(String noticeText, String noticeLink);

    /**
     * It is the same as the overload above plus a turnOn switch, so both the notice's content and
     * its on or off state go out in a single call.
     */
    void requestNoticeChange(int turnOn, String noticeText, String noticeLink);

    void requestDocAll();

    /**
     * classId is a long here and in requestSwitchClass, unlike the int page numbers used
     * elsewhere.
     */
    void requestQuickSwitchClass(boolean isStart, long classId);

    void requestCommandLottery(String openId);

    void requestTurntable(LPTurntableModel turntable);

    ///////////////////////////////////////////////////////////////////////////
    // send 信息的发送
    ///////////////////////////////////////////////////////////////////////////

    void sendCommonRequest(String postString);

    /**
     * This and sendCommonRequest take a raw payload, a JsonObject here and a String there, for
     * messages the typed request methods do not cover.
     */
    void sendRequest(JsonObject sendContent);

    /////////////////////////////////////////////////////////////
    ///   观察者方法集合
    ////////////////////////////////////////////////////////////
    Flowable<LPResCheckSupportModel> getObservableOfSupportCheck();

    /**
     * The reply comes back on getObservableOfSupportCheck, a Flowable, not on an Observable like
     * most replies.
     */
    void requestCheckSupport();

    Observable<LPResBdsRepaintModel> getObservableOfBdsRepaint();

    /**
     * The request goes out as LPReqBdsRepaintModel and the reply stream emits
     * LPResBdsRepaintModel, so the two directions use separate model classes.
     */
    void requestBdsRepaint(LPReqBdsRepaintModel model);

    Observable<LPJsonModel> getObservableOfStudyHangUp();

    Observable<LPJsonModel> getObservableOfStudyRoomStatus();

    Observable<LPResRoomUserCountModel> getObservableOfUserCountChange();

    Observable<LPResRoomActiveUserListModel> getObservableOfUserActive();

    /**
     * User-in events come as a Flowable, while user count and active-user events are Observables.
     * A subscriber can choose a backpressure strategy only for this stream.
     */
    Flowable<LPResRoomUserInModel> getObservableOfUserIn();

    Observable<LPJsonModel> getObservableOfStudyTimeRank();

    /**
     * The ranking comes back as a raw LPJsonModel on getObservableOfStudyTimeRank.
     */
    void requestStudyTimeRank();

    Observable<LPJsonModel> getObservableOfStudyActiveUserStatus();

    void requestStudyActiveUserStatus();

    Observable<LPJsonModel> getObservableOfStudyRoomTutorApply();

    Observable<LPJsonModel> getObservableOfStudyRoomTutorGroup();

    /**
     * It takes no arguments; the tutor group result arrives as untyped JSON on
     * getObservableOfStudyRoomTutorGroup.
     */
    void requestTutorGroup();


    Observable<LPJsonModel> getObservableOfStudyRoomTutorStart();

    Observable<LPJsonModel> getObservableOfStudyRoomTutorEnd();

    Observable<LPJsonModel> getObservableOfStudyRoomTutorClose();

    Observable<LPJsonModel> getObservableOfStudyRoomTutorApplyResult();

    Observable<LPJsonModel> getObservableOfStudyRoomSwitch();

    Observable<LPJsonModel> getObservableOfHomeworkSync();

    /**
     * The add and delete replies for homework are Flowables, while the full list is an Observable.
     */
    Flowable<LPResHomeworkAddModel> getObservableOfHomeworkAddRes();

    Observable<LPResHomeworkAllModel> getObservableOfHomeworkAll();

    Flowable<LPResHomeworkDelModel> getObservableOfHomeworkDel();

    Observable<LPJsonModel> getObservableOfMixScreenChange();

    Observable<LPJsonModel> getObservableOfMixScreenChangeRes();

    Observable<LPJsonModel> getObservableOfH5RecordAdd();

    Observable<LPJsonModel> getObservableOfH5RecordAll();

    Observable<LPJsonModel> getObservableOfAttentionDetection();

    //白板增量同步
    Flowable<LPResRoomShapeMultipleModel> getObservableOfShapeUpdate();

    /**
     * The incremental whiteboard streams (laser, add, append, delete, update) are Flowables and
     * the full snapshot from getObservableOfShapeAll is an Observable. A burst of incremental
     * shapes can be buffered or dropped by the subscriber's strategy.
     */
    Flowable<LPResRoomShapeSingleModel> getObservableOfShapeLaser();

    Flowable<LPResRoomShapeSingleModel> getObservableOfShapeAdd();

    Flowable<LPResRoomShapeSingleModel> getObservableOfShapeAppend();

    Flowable<LPResRoomShapeDelModel> getObservableOfShapeDel();

    Observable<LPResRoomShapeMultipleModel> getObservableOfShapeAll();

    /**
     * It asks for every shape on one page of one document; the result arrives on
     * getObservableOfShapeAll.
     */
    void requestShapeAll(String docId, int page);

    /**
     * This overload adds a user id and a callback flag to the two-argument form; the contract does
     * not say what the shorter form uses for them.
     */
    void requestShapeAll(String docId, int page, String uid, boolean callback);

    /**
     * Most shape requests come in pairs, with and without isBatch. The shorter form lets the
     * implementation pick the batching value.
     */
    void requestShapeAppendAdd(LPResRoomShapeSingleModel shape, boolean isBatch);

    void requestShapeAppendAdd(LPResRoomShapeSingleModel shape);

    /**
     * This one takes a needMultipleTrigger flag instead of isBatch; the overload below leaves it
     * out.
     */
    void requestShapeLaserUpdate(LPResRoomShapeSingleModel shape, boolean needMultipleTrigger);

    void requestShapeLaserUpdate(LPResRoomShapeSingleModel shape);

    /**
     * Only add carries a page number; append, update and delete take the shape or delete model
     * alone.
     */
    void requestShapeAdd(LPResRoomShapeSingleModel shape, int page, boolean isBatch);

    void requestShapeAdd(LPResRoomShapeSingleModel shape, int page);

    /**
     * requestShapeUpdate accepts either a multiple-shape model or a single-shape model, each with
     * and without isBatch, which gives four overloads. The argument's type chooses among them.
     */
    void requestShapeUpdate(LPResRoomShapeMultipleModel shape, boolean isBatch);

    void requestShapeUpdate(LPResRoomShapeMultipleModel shape);

    void requestShapeUpdate(LPResRoomShapeSingleModel shape, boolean isBatch);

    void requestShapeUpdate(LPResRoomShapeSingleModel shape);

    void requestShapeDel(LPResRoomShapeDelModel shape, boolean isBatch);

    void requestShapeDel(LPResRoomShapeDelModel shape);

    void requestHangUp(boolean isHangup, String userId);

    /**
     * isAll and isMute are separate booleans, while the per-user switch below names a user and a
     * device.
     */
    void requestMirrorModeAllSwitch(boolean isAll, boolean isMute);

    void requestMirrorModeSwitch(String userId, String deviceId, boolean isTurnOn, boolean isHorizontal);

    void requestMirrorModeList();

    void requestPageAdd();

    /**
     * A page change is addressed by document id and page, but requestPageDel takes only a page and
     * requestPageAdd takes nothing.
     */
    void requestPageChange(String docId, int page);

    void requestPageDel(int page);

    /**
     * The mode is a LPConstants.StudyRoomMode enum, so only its declared constants can be passed.
     */
    void requestStudyRoomChange(LPConstants.StudyRoomMode roomMode);

    void requestStudyRoomStatus();

    void requestHomeworkAdd(LPHomeworkModel addRequire);

    /**
     * Deleting homework takes the caller's user type along with the id; the reply arrives on
     * getObservableOfHomeworkDel.
     */
    void requestHomeworkDel(String id, LPConstants.LPUserType userType);

    void requestHomeworkAll(LPReqHomeworkAllModel require);

    /**
     * There are three overloads. Each adds parameters to the one before: segmentedUser and route,
     * then syncToSelf. The two shorter forms leave those values to the implementation.
     */
    void requestMixScreenChange(long mixLayout, LPUserModel lecturer);

    void requestMixScreenChange(long mixLayout, String segmentedUser, String route, LPUserModel lecturer);

    void requestMixScreenChange(long mixLayout, String segmentedUser, String route, LPUserModel lecturer, boolean syncToSelf);

    void requestH5RecordCache(String h5StringId);

    void requestTutorApply(String groupId, String userId);

    /**
     * allowIn carries the decision on a tutor application identified by group and user.
     */
    void requestTutorApplyResult(String groupId, String userId, boolean allowIn);

    void requestTutorEnd(String groupId);

    void requestTutorStart(String groupId, String userId);

    void requestDocAdd(LPDocumentModel document);

    /**
     * Document add, delete and update replies are Flowables, while the full document list is an
     * Observable.
     */
    Flowable<LPResRoomDocAddModel> getObservableOfDocAdd();

    Observable<LPResRoomDocAllModel> getObservableOfDocAll();

    Flowable<LPResRoomDocDelModel> getObservableOfDocDel();

    Flowable<LPResRoomDocUpdateModel> getObservableOfDocUpdate();


    /**
     * The WebRTC type change stream and the room reload stream both emit LPResRoomReloadModel, so
     * the event kind is known only from the stream.
     */
    Observable<LPResRoomReloadModel> getObservableOfWebrtcTypeChange();

    Observable<LPResRoomReloadModel> getObservableOfRoomReload();

    Observable<LPResRoomClassStartModel> getObservableOfClassStart();

    Observable<LPResRoomClassEndModel> getObservableOfClassEnd();

    Observable<LPResRoomClassSwitchModel> getObservableOfClassSwitch();

    Flowable<LPResRoomPageChangeModel> getObservableOfPageChange();

    Observable<LPRoomForbidChatModel> getObservableOfForbidChat();

    Observable<LPRoomForbidChatAllModel> getObservableOfForbidChatAll();

    /**
     * Answer start and answer update share LPAnswerModel, and requestAnswerStart sends that same
     * type.
     */
    Observable<LPAnswerModel> getObservableOfAnswerStart();

    Flowable<LPResRoomUserOutModel> getObservableOfUserOut();

    Observable<LPResRoomUserStateModel> getObservableOfUserState();

    Observable<LPResRoomUserMoreModel> getObservableOfUserMore();

    Observable<LPResRoomUserUpdateModel> getObservableOfUserUpdate();

    /**
     * Three streams (add, add deny, remove) emit LPResRoomUserInModel, the type that the user-in
     * Flowable also uses.
     */
    Observable<LPResRoomUserInModel> getObservableOfActiveUserAdd();

    Observable<LPResRoomUserInModel> getObservableOfActiveUserAddDeny();

    Observable<LPResRoomUserInModel> getObservableOfActiveUserRemove();

    Observable<LPResRoomForbidListModel> getObservableOfForbidList();

    /**
     * Page delete and page add emit the same LPRoomDocPageModel.
     */
    Flowable<LPRoomDocPageModel> getObservableOfPageDel();

    Flowable<LPRoomDocPageModel> getObservableOfPageAdd();

    Observable<LPAnswerModel> getObservableOfAnswerUpdate();

    Observable<LPAnswerEndModel> getObservableOfAnswerEnd();

    Observable<LPJsonModel> getObservableOfAnswerPullRes();


    Observable<LPAnswerRankModel> getObservableOfAnswerRankRes();

    void requestAnswerStart(LPAnswerModel answer);

    /**
     * The answer model goes with the answer id and the user number as separate strings.
     */
    void sendAnswerResponse(LPReRoomAnswerSendModel answerSend, String answerId, String userNumber);

    /**
     * invokeType and page are ints; ranked results come back on getObservableOfAnswerRankRes.
     */
    void requestAnswerRankList(int invokeType, String answerId, int page);

    // 随堂测接口
    Observable<List<LPQuizModel>> getObservableOfQuizInfo();

    /**
     * Apart from quiz info, which is typed as a List of LPQuizModel, the quiz streams emit raw
     * LPJsonModel payloads.
     */
    Observable<LPJsonModel> getObservableOfQuizStart();

    Observable<LPJsonModel> getObservableOfQuizSolution();

    Observable<LPJsonModel> getObservableOfQuizEnd();

    Observable<LPJsonModel> getObservableOfQuizRes();

    /**
     * The quiz methods use three prefixes (send, request and submit), and each method takes its
     * own set of arguments.
     */
    void sendQuizReq(String quizId);

    void sendQuizSubmit(String quizId);

    void requestQuizInfo();

    /**
     * force is sent along with the quiz id; its effect is up to the implementation.
     */
    void requestQuizStart(String quizId, boolean force);

    void requestQuizEnd(String quizId);

    /**
     * The solution is a Map from String to Object, so its keys and value types are not checked at
     * compile time.
     */
    void requestQuizSolution(String quizId, Map<String, Object> solution);

    /**
     * It sends the same user and solution data as submitQuizToSuper below, plus an int userType
     * that the other method lacks.
     */
    void submitQuiz(String userNumber, String userName, String quizId, int userType, Map<String, Object> solution);

    void submitQuizToSuper(String userNumber, String userName, String quizId, Map<String, Object> solution);

    /**
     * Vote results arrive as a List, while PK start and PK status each emit a single
     * LPPKStatusModel.
     */
    Observable<List<LPVoteUserModel>> getObservableOfPKVote();

    Observable<LPPKStatusModel> getObservableOfPKStart();

    Observable<LPPKStatusModel> getObservableOfPKStatus();

    Observable<LPQuestionSendModel> getObservableOfQuestionSendRes();

    Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes();

    Observable<LPQuestionPubModel> getObservableOfQuestionPub();

    Observable<LPQuestionForbidResModel> getObservableOfQuestionForbidRes();

    /**
     * The three blocked-user replies use three model classes: raw JSON for freeing one user,
     * LPResRoomModel for freeing all and a list model for the query.
     */
    Observable<LPJsonModel> getObservableOfBlockedUserFree();

    Observable<LPResRoomModel> getObservableOfBlockedUserFreeAll();

    Observable<LPResRoomBlockedUserListMOdel> getObservableOfBlockedUserList();

    Observable<LPPresenterChangeModel> getObservableOfPresenterChange();

    /**
     * Notice changes and notice query results share LPResRoomNoticeModel.
     */
    Observable<LPResRoomNoticeModel> getObservableOfNoticeChange();

    Observable<LPResRoomNoticeModel> getObservableOfNotice();

    Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser();

    Observable<LPRoomForbidAllModel> getObservableOfForbidAll();

    Observable<LPGroupInfoAwardModel> getObservableOfGroupInfoAward();

    Observable<LPGroupAwardModel> getObservableOfGroupAward();

    /**
     * Group info and group info updates share LPResRoomGroupInfoModel.
     */
    Observable<LPResRoomGroupInfoModel> getObservableOfGroupInfo();

    Observable<LPResRoomGroupInfoModel> getObservableOfGroupInfoUpdate();

    Observable<LPResRoomGroupMemberModel> getObservableOfGroupMemberUpdate();

    /**
     * Remote-control and its denial share LPResRoomMediaControlModel.
     */
    Observable<LPResRoomMediaControlModel> getObservableOfMediaRemoteControlDeny();

    Observable<LPResRoomMediaControlModel> getObservableOfMediaRemoteControl();

    Observable<LPResRoomLoginConflictModel> getObservableOfLoginConfict();

    // 服务器推送的媒体信息
    Flowable<LPMediaModel> getObservableOfMedia();

    // 服务器推送的外部媒体信息
    Flowable<LPMediaModel> getObservableOfMediaExt();

    /**
     * The republish streams are Flowables, while the republish-deny and publish-deny streams below
     * are Observables that carry the same LPMediaModel.
     */
    Flowable<LPMediaModel> getObservableOfMediaRepublish();

    Flowable<LPMediaModel> getObservableOfMediaRepublishExt();

    Observable<LPMediaModel> getObservableOfMediaRepublishDeny();

    Observable<LPMediaModel> getObservableOfMediaPublishDeny();

    /**
     * Incoming debug console commands come as LPResRoomDebugModel; the responseCommandSend methods
     * further down send the replies.
     */
    Observable<LPResRoomDebugModel> getObservableOfCommandReceive();

    /**
     * Broadcast begin, end and status share LPBroadcastModel, while broadcast cache and receive
     * are Flowables of raw JSON.
     */
    Observable<LPBroadcastModel> getObservableOfBroadcastBegin();

    Observable<LPBroadcastModel> getObservableOfBroadcastEnd();

    Observable<LPBroadcastModel> getObservableOfBroadcastStatus();

    Flowable<LPJsonModel> getObservableOfBroadcastCache();

    Flowable<LPJsonModel> getObservableOfBroadcastReceive();

    /**
     * Custom cast receive and cache mirror the broadcast pair above: both are Flowables of raw
     * JSON.
     */
    Flowable<LPJsonModel> getObservableOfCustomCastReceive();

    Flowable<LPJsonModel> getObservableOfCustomCastCache();

    /**
     * Standard lottery results and command lottery results share LPLotteryResultModel. Command
     * lottery start and status share LPCommandLotteryModel.
     */
    Observable<LPLotteryResultModel> getObservableOfStandardLottery();

    Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStart();

    Observable<LPLotteryResultModel> getObservableOfCommandLottery();

    Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStatus();

    Observable<LPAttentionEndModel> getObservableOfAttentionEnd();

    Observable<LPAttentionAlertModel> getObservableOfAttentionAlert();

    Observable<LPRandomSelectValueModel> getObservableOfRandomSelect();

    /**
     * 镜像模式切换
     */
    Observable<LPMirrorModeModel> getObservableOfMirrorModeSwitch();

    /**
     * 镜像模式列表
     */
    Observable<LPMirrorModeListModel> getObservableOfMirrorModeList();

    /**
     * The drawing-permission stream and the PPT-permission stream each emit the model type that
     * their request method sends.
     */
    Observable<LPReRoomStudentAuthModel> getObservableOfStudentDrawingAuth();

    Observable<LPResRoomStudentPPTAuthModel> getObservableOfStudentPPTAuth();

    /**
     * 开关学生涂鸦的权利
     */
    void requestStudentDrawingAuth(boolean isAllUsers, LPReRoomStudentAuthModel studentAuthModel);

    /**
     * 开关学生PPT翻页权限
     */
    void requestStudentPPTAuth(boolean isAllUsers, LPResRoomStudentPPTAuthModel studentPPTAuthModel);

    /**
     * 请求大喇叭缓存
     *
     * @param broadcastId
     */
    void requestBroadcastCache(String broadcastId);

    /**
     * Here needBroadcast comes before needCache, but requestCustomCastSend takes needCache before
     * needBroadcast. Passing the flags in the wrong order still compiles, because both are
     * booleans.
     */
    void requestBroadcastSend(String broadcastId, JsonElement content, boolean needBroadcast, boolean needCache);

    void requestBroadcastEnd(String broadcastId);

    void requestBroadcastStart(String broadcastId);

    void requestBroadcastStatus();

    /**
     * Adding and removing active users take IUserModel, whereas most other user arguments in this
     * interface are LPUserModel.
     */
    void requestRemoveActiveUser(IUserModel user);

    void requestAddActiveUser(IUserModel user);

    void requestCustomCastCache(String id);

    /**
     * 发送自定义广播消息
     */
    void requestCustomCastSend(String id, JsonElement content, boolean needCache, boolean needBroadcast);

    void requestCommandLotteryStatus();

    /**
     * 专注度上报
     */
    void requestAttentionReport(boolean isSign, LPUserModel user);

    /**
     * 请求专注度检测
     */
    void requestAttentionDetection(long roomId);

    /**
     * It sends the same model type that getObservableOfAttentionAlert emits.
     */
    void requestAttentionAlert(LPAttentionAlertModel model);

    /**
     * 响应控制台请求
     */
    void responseCommandSendSettings(LPRoomDebugDataModel model, String debugUserId, String senderLPConstants);

    /**
     * All four console responses share the trailing debugUserId and senderLPConstants strings and
     * differ only in the model they send.
     */
    void responseCommandSendRuntimeInfo(LPRoomDebugDataRuntimeInfoModel model, String debugUserId, String senderLPConstants);

    void responseCommandSendLogInfo(LPDebugLogInfoModel model, String debugUserId, String senderLPConstants);

    void responseCommandSendLinkInfo(LPRoomDebugDataLinkInfoModel model, String debugUserId, String senderLPConstants);

    /**
     * Start time and duration are both longs; the contract does not state their units.
     */
    void sendClassTime(long startTime, long duration);

    /**
     * The response is an int code, not a boolean, so values beyond accept and refuse are possible.
     */
    void sendSpeakInviteRes(int speakResType);

    void sendSpeakInviteReq(LPSpeakInviteModel model);

    void requestStuSpeakApply(LPUserModel user);

    /**
     * isAgree answers a student's application; the student's own request is requestStuSpeakApply
     * above.
     */
    void responseStuSpeakApply(LPUserModel user, boolean isAgree);


    /**
     * It fetches users by offset and count; for example, 0 and 20 would ask for the first twenty.
     * The results arrive on getObservableOfUserMore.
     */
    void requestUserMore(int startIndex,
                         int needNum);

    /**
     * The three overloads take the same session id and event name. They differ only in the value
     * type: two MediaState values, a boolean or a String.
     */
    void requestUserUpdate(String userSessionId,
                           String eventName,
                           LPConstants.MediaState audioState,
                           LPConstants.MediaState videoState);

    void requestUserUpdate(String userSessionId,
                           String eventName,
                           boolean flag);

    void requestUserUpdate(String userSessionId,
                           String eventName,
                           String flag);

    /**
     * The final modifier on params binds nothing in implementations, because final on an interface
     * parameter is not part of the method signature.
     */
    void requestClassStart(int type,
                           int width,
                           final Map<String, Object> params);

    /**
     * This overload takes a teacher flag and both room dimensions, where the other takes an int
     * type and a single width.
     */
    void requestClassStart(boolean isTeacher,
                           int roomWidth,
                           int roomHeight,
                           Map<String, Object> params);

    /**
     * classId and switchCmd are longs, while switchTimeStamp is an int.
     */
    void requestSwitchClass(boolean isSwitching,
                            long classId,
                            int switchTimeStamp,
                            long switchCmd);

    void requestClassEnd();

    /**
     * The no-argument overload leaves both flags to the implementation.
     */
    void requestClassEnd(boolean isStop, boolean isRequireCloudRecord);

    void requestUserActive();

    void requestUserState(String eventName);

    /**
     * The first argument is a boolean and the second a long.
     */
    void requestAnswerEnd(boolean isAutoClose, long isAutoGrabbing);

    void requestAnswerPullReq(String status);

    Observable<LPRoomRollCallModel> getObservableOfRollCall();

    Observable<LPRoomRollCallResultModel> getObservableOfRollCallResult();

    /**
     * 开始签到
     */
    void startRollCall(long duration, int isCountTime);

    /**
     * It takes only the isCountTime flag; the duration is given once, to startRollCall.
     */
    void endRollCall(int isCountTime);

    /**
     * 响应随堂点名
     */
    void responseRollCall();


    /**
     * PK投票
     */
    void requestPKVote(String pkId, String uid);

    void requestPKStatus(String pkId);

    /**
     * 发送问题给老师
     */
    void requestQuestionSend(String content);

    /**
     * It takes a request model, while requestQuestionSend above takes plain content text; replies
     * arrive on getObservableOfQuestionPullRes.
     */
    void requestQuestionPullReq(LPQuestionPullReqModel questionPullReqModel);

    void requestQuestionPub(LPQuestionPubTriggerModel questionPubTriggerModel);

    void requestSwitchPresenter(String targetUserSessionId);

    void requestGroupInfoReq();

    void requestDocUpdate(LPResRoomDocUpdateModel doc);

    void requestDocDel(String docId);

    void requestGroupInfoAward();

    /**
     * actionType is an int paired with the target session id.
     */
    void requestGroupAward(int actionType,
                           String userSessionId);

    /**
     * The cloud-record calls name the triggering user explicitly, except
     * requestCloudRecordStartProcessing, which takes nothing.
     */
    void requestCloudRecordShapeClean(String triggerUserId, String pageId);

    void requestCloudRecordChangeResolution(String triggerUserId, int width, int height);

    void requestCloudRecordStartProcessing();

    /**
     * It emits the reply to requestCloudRecordStartProcessing and is linked to it by name only.
     */
    Observable<LPResRoomCloudRecordStartProcessingModel> getObservableOfCloudRecordStartProcessing();

    /**
     * 开关麦克风或摄像头
     */
    void requestMediaRemoteControlTrigger(LPResRoomMediaControlModel model);

    /**
     * Republish, publish and external publish all take an LPMediaModel. Pushed media comes back on
     * the Media and MediaExt Flowables.
     */
    void requestMediaRepublish(LPMediaModel model);

    void requestMediaPublish(LPMediaModel mediaModel);

    void requestMediaPublishExt(LPMediaModel setMedia);

    /**
     * 停止投屏
     */
    void requestThrowScreenStop(String streamId, String position);

    /**
     * The two overloads differ in their first argument, a CloudRecordStatus enum or a plain
     * boolean, and share the user type and parameter map.
     */
    void requestRecordCourse(LPConstants.CloudRecordStatus start, LPConstants.LPUserType teacher, Map<String, Object> params);

    void requestRecordCourse(boolean isEnable, LPConstants.LPUserType teacher, Map<String, Object> params);

    /**
     * It is the only media control call that takes a media type string and an isReply flag instead
     * of a model.
     */
    void sendRemoteControl(String mediaType, boolean enable, boolean isReply);

}

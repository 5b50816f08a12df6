/*
 * Exposes a live classroom's toolbox features to the UI layer: answer sheets, answer racers,
 * timers, attention checks, lotteries, PK votes, questions, bonus points, code snippets and shared
 * web pages. Incoming events come as RxJava Observables. Some are passed through from the global
 * view model or the room server, some are filtered or mapped here, and some are built lazily from
 * raw room-server socket messages matched by their message type. Outgoing actions go to the room
 * server as JSON requests or broadcasts, to the global view model, or to the web server for
 * lottery results. The room-type and environment checks decide which answer-sheet path both the
 * start/end observables and the start/end requests use.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.models.LPAnswerEndModel;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerRacerEndModel;
import com.baijiayun.livecore.models.LPAnswerRacerStartModel;
import com.baijiayun.livecore.models.LPAnswerRankModel;
import com.baijiayun.livecore.models.LPAnswerRecordModel;
import com.baijiayun.livecore.models.LPAnswerSheetModel;
import com.baijiayun.livecore.models.LPAttentionAlertModel;
import com.baijiayun.livecore.models.LPAttentionEndModel;
import com.baijiayun.livecore.models.LPBJTimerModel;
import com.baijiayun.livecore.models.LPBonusPointRemain;
import com.baijiayun.livecore.models.LPBonusPointsRankList;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPComponentDestroyModel;
import com.baijiayun.livecore.models.LPDataUserModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPGroupAwardModel;
import com.baijiayun.livecore.models.LPGroupInfoAwardModel;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPLotteryResultModel;
import com.baijiayun.livecore.models.LPPKStatusModel;
import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionPubTriggerModel;
import com.baijiayun.livecore.models.LPQuestionPullReqModel;
import com.baijiayun.livecore.models.LPQuestionPullResModel;
import com.baijiayun.livecore.models.LPQuestionSendModel;
import com.baijiayun.livecore.models.LPRoomRollCallResultModel;
import com.baijiayun.livecore.models.LPSnippetPublishModel;
import com.baijiayun.livecore.models.LPSnippetPullAllResModel;
import com.baijiayun.livecore.models.LPSnippetPullReqModel;
import com.baijiayun.livecore.models.LPSnippetPullResModel;
import com.baijiayun.livecore.models.LPSnippetSubmitModel;
import com.baijiayun.livecore.models.LPTimerModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPVoteUserModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.request.LPReqLotteryResultModel;
import com.baijiayun.livecore.network.LPWSServer;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPObservable;
import com.baijiayun.livecore.utils.LPWSResponseEmitter;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * View model whose fields cache lazily created message streams. Each stream is built on first
 * request and then reused, so later subscribers share the same source object.
 */
public class LPToolBoxViewModel extends LPBaseViewModel implements ToolBoxVM {

    /**
     * Message-type strings. The *_TRIGGER values are written into outgoing requests, and the
     * others are used to match incoming room-server messages or name request types.
     */
    public static final String ANSWER_RACER_END_TYPE = "answer_racer_end";
    public static final String TIMER_START_ACTION = "start";
    public static final String TIMER_PAUSE_ACTION = "pause";
    public static final String TIMER_STOP_ACTION = "stop";
    public static final String BONUS_POINTS_RANK_LIST_REQ = "bonus_points_rank_list_req";
    public static final String BONUS_POINTS_RANK_LIST_RES = "bonus_points_rank_list_res";
    public static final String BONUS_POINTS_ADD_TYPE = "bonus_points_add";
    public static final String BONUS_POINTS_REMAIN_UPDATE = "bonus_points_remain_update";

    /**
     * JSON key under which every hand-built request carries its message type.
     */
    public static final String MESSAGE_TYPE_KEY = "message_type";
    public static final String SNIPPET_PUBLISH_TRIGGER = "snippet_publish_trigger";
    public static final String SNIPPET_PUBLISH = "snippet_publish";
    public static final String SNIPPET_PARTICIPATE_TRIGGER = "snippet_participate_trigger";
    public static final String SNIPPET_PARTICIPATE = "snippet_participate";
    public static final String SNIPPET_SUBMIT_TRIGGER = "snippet_submit_trigger";
    public static final String SNIPPET_SUBMIT = "snippet_submit";
    public static final String SNIPPET_PULL_REQ = "snippet_pull_req";
    public static final String SNIPPET_PULL_RES = "snippet_pull_res";
    public static final String SNIPPET_VIEW_UPDATE = "snippet_view_update";
    public static final String SNIPPET_PULL_ALL_REQ = "snippet_pull_all_req";
    public static final String SNIPPET_PULL_ALL_RES = "snippet_pull_all_res";

    public static final String ANSWER_RACER_START_TRIGGER = "answer_racer_start_trigger";
    public static final String ANSWER_RACER_START_TYPE = "answer_racer_start";
    public static final String ANSWER_RACER_PARTICIPATE_TRIGGER = "answer_racer_participate_trigger";
    public static final String ANSWER_RACER_END_TRIGGER = "answer_racer_end_trigger";

    /**
     * Cached streams created on first use by the matching getObservableOf* method. Until that call
     * they stay null, and destroy does not reset them.
     */
    public Observable<LPSnippetPublishModel> snippetPublishObservable;
    public Observable<LPSnippetSubmitModel> snippetParticipateObservable;
    public Observable<LPSnippetSubmitModel> snippetSubmitObservable;
    public Observable<LPSnippetPullResModel> snippetPullResObservable;
    public Observable<LPSnippetPullAllResModel> snippetPullAllResObservable;
    public Observable<LPAnswerRacerStartModel> answerRacerStartObservable;
    public Observable<LPAnswerRacerEndModel> answerRacerEndObservable;
    public Observable<LPBonusPointsRankList> bonusPointsRankListObservable;
    public Observable<LPBonusPointRemain> bonusPointsRemainObservable;
    public Observable<LPJsonModel> bonusPointsAddObservable;

    /**
     * Calls start() right after the base class is initialised. start() is empty here, but any
     * subclass override runs before the subclass's own fields are initialised.
     */
    public LPToolBoxViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
        start();
    }

    /**
     * True when no special environment is configured or it equals "www" ignoring case. For
     * example, "WWW" and an empty string both give true, while "test" gives false. The null/empty
     * check must come first, because toLowerCase on a null value would throw.
     */
    public final boolean isDefaultEnvironment() {
        return TextUtils.isEmpty(getLPSDKContext().getEnterRoomConfig().specialEnvironment)
                || "www".equals(getLPSDKContext().getEnterRoomConfig().specialEnvironment.toLowerCase());
    }

    /**
     * Chooses the answer-sheet flow for answer start/end streams and requests. Example: a
     * non-NewSmallGroup room with specialEnvironment "www" returns true, so the global view
     * model's publish subjects and answer-sheet requests are used. A NewSmallGroup room always
     * returns false and goes through the room server.
     */
    public final boolean shouldUsePublishSubject() {
        // 非新小班课且为默认环境时走答题器流程
        return LPConstants.LPRoomType.NewSmallGroup != getLPSDKContext().getRoomInfo().roomType && isDefaultEnvironment();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public boolean enableAssistantRollCall() {
        return getLPSDKContext().getPartnerConfig().enableAssistantRollCall;
    }

    @Override
    public boolean enableUseBonusPoints() {
        return getLPSDKContext().getRoomInfo().enableUseBonusPoints;
    }

    @Override
    public Map<Integer, Integer> getAwardGroupMap() {
        return getLPSDKContext().getGlobalVM().getAwardGroupMap();
    }

    @Override
    public LPRoomRollCallResultModel getCacheRollCallResult() {
        return getLPSDKContext().getGlobalVM().getCacheRollCallResult();
    }

    /**
     * Must agree with requestAnswerEnd, since both branch on shouldUsePublishSubject. A listener
     * on one path would not see end events sent through the other.
     */
    @Override
    public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
        if (shouldUsePublishSubject()) {
            return getLPSDKContext().getGlobalVM().getPublishSubjectOfAnswerEnd();
        }
        return getLPSDKContext().getGlobalVM().getObservableOfAnswerEnd();
    }

    @Override
    public Observable<Map<Object, LPAnswerRecordModel>> getObservableOfAnswerPullRes() {
        return getLPSDKContext().getGlobalVM().getObservableOfAnswerPullRes();
    }

    /**
     * Built on first call from room-server messages whose type is ANSWER_RACER_END_TYPE and parsed
     * as LPAnswerRacerEndModel. Later calls return the same instance.
     */
    @Override
    public Observable<LPAnswerRacerEndModel> getObservableOfAnswerRacerEnd() {
        if (answerRacerEndObservable == null) {
            answerRacerEndObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPAnswerRacerEndModel.class, ANSWER_RACER_END_TYPE));
        }
        return answerRacerEndObservable;
    }

    /**
     * Same lazy pattern as the racer-end stream, matching ANSWER_RACER_START_TYPE messages.
     */
    @Override
    public Observable<LPAnswerRacerStartModel> getObservableOfAnswerRacerStart() {
        if (answerRacerStartObservable == null) {
            answerRacerStartObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPAnswerRacerStartModel.class, ANSWER_RACER_START_TYPE));
        }
        return answerRacerStartObservable;
    }

    @Override
    public Observable<LPAnswerRankModel> getObservableOfAnswerRankRes() {
        return getLPSDKContext().getGlobalVM().getObservableOfAnswerRankRes();
    }

    /**
     * Mirrors getObservableOfAnswerEnd, switching between the publish-subject and room-server
     * sources with the same check so that start and end events come from the same flow.
     */
    @Override
    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        if (shouldUsePublishSubject()) {
            return getLPSDKContext().getGlobalVM().getPublishSubjectOfAnswerStart();
        }
        return getLPSDKContext().getGlobalVM().getObservableOfAnswerStart();
    }

    @Override
    public Observable<LPAnswerModel> getObservableOfAnswerUpdate() {
        return getLPSDKContext().getGlobalVM().getObservableOfAnswerUpdate();
    }

    /**
     * Passes on only the alerts whose recipient list includes the current user's number, and emits
     * just their text content.
     */
    @Override
    public Observable<String> getObservableOfAttentionAlert() {
        return getLPSDKContext().getRoomServer().getObservableOfAttentionAlert()
                .filter(lpAttentionAlertModel -> isAlertTargetedAtCurrentUser(lpAttentionAlertModel)).map(lpAttentionAlertModel -> lpAttentionAlertModel.content);
    }

    /**
     * Emits a detection message only when its data has a "status" field equal to 0. Messages
     * without "status", or with any other value, are dropped.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfAttentionDetection() {
        return getLPSDKContext().getRoomServer().getObservableOfAttentionDetection()
                .filter(jsonModel -> jsonModel.data.has("status") && jsonModel.data.get("status").getAsInt() == 0);
    }

    @Override
    public Observable<LPAttentionEndModel> getObservableOfAttentionEnd() {
        return getLPSDKContext().getRoomServer().getObservableOfAttentionEnd();
    }

    /**
     * All three BJ timer streams split one global timer stream by its action field. Stop events
     * become a plain true, since the model's contents are not needed.
     */
    @Override
    public Observable<Boolean> getObservableOfBJTimerEnd() {
        return getLPSDKContext().getGlobalVM().getObservableOfBJTimer()
                .filter(model -> TIMER_STOP_ACTION.equals(model.action))
                .map(model -> true);
    }

    /**
     * Passes on timer messages whose action is "pause". The model keeps the current and remaining
     * time set by requestBJTimerPause.
     */
    @Override
    public Observable<LPBJTimerModel> getObservableOfBJTimerPause() {
        return getLPSDKContext().getGlobalVM().getObservableOfBJTimer()
                .filter(jsonModel -> TIMER_PAUSE_ACTION.equals(jsonModel.action));
    }

    @Override
    public Observable<LPBJTimerModel> getObservableOfBJTimerStart() {
        return getLPSDKContext().getGlobalVM().getObservableOfBJTimer()
                .filter(jsonModel -> TIMER_START_ACTION.equals(jsonModel.action));
    }

    /**
     * The raw stream is cached, but a new filtered and mapped chain is returned on every call.
     * Messages without a "points" field are dropped; for example, data {"points": 5} emits 5.
     */
    @Override
    public Observable<Integer> getObservableOfBonusPointsAdd() {
        if (bonusPointsAddObservable == null) {
            bonusPointsAddObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPJsonModel.class, BONUS_POINTS_ADD_TYPE));
        }
        return bonusPointsAddObservable.filter(lpJsonModel -> lpJsonModel.data.has("points"))
                .map(lpJsonModel -> lpJsonModel.data.get("points").getAsInt());
    }

    /**
     * Lazily built from rank-list responses, which come back for requests sent by
     * requestBonusPointsRankList.
     */
    @Override
    public Observable<LPBonusPointsRankList> getObservableOfBonusPointsRankList() {
        if (bonusPointsRankListObservable == null) {
            bonusPointsRankListObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPBonusPointsRankList.class, BONUS_POINTS_RANK_LIST_RES));
        }
        return bonusPointsRankListObservable;
    }

    /**
     * Lazily built from remaining-points update messages. The instance is reused on later calls.
     */
    @Override
    public Observable<LPBonusPointRemain> getObservableOfBonusPointsRemainUpdate() {
        if (bonusPointsRemainObservable == null) {
            bonusPointsRemainObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPBonusPointRemain.class, BONUS_POINTS_REMAIN_UPDATE));
        }
        return bonusPointsRemainObservable;
    }

    @Override
    public Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStart() {
        return getLPSDKContext().getGlobalVM().getObservableOfCommandLotteryStart();
    }

    @Override
    public Observable<LPComponentDestroyModel> getObservableOfComponentDestroy() {
        return getLPSDKContext().getGlobalVM().getObservableOfComponentDestroy();
    }

    @Override
    public Observable<LPGroupAwardModel> getObservableOfGroupAward() {
        return getLPSDKContext().getGlobalVM().getObservableOfGroupAward();
    }

    @Override
    public Observable<LPGroupInfoAwardModel> getObservableOfGroupInfoAward() {
        return getLPSDKContext().getGlobalVM().getObservableOfGroupInfoAward();
    }

    /**
     * Merges standard and command lottery results into one stream and writes each result,
     * serialized to JSON, to the debug log before it reaches subscribers.
     */
    @Override
    public Observable<LPLotteryResultModel> getObservableOfLottery() {
        return getLPSDKContext().getRoomServer().getObservableOfStandardLottery()
                .mergeWith(getLPSDKContext().getRoomServer().getObservableOfCommandLottery())
                .doOnNext(lpLotteryResultModel -> AliYunLogHelper.getInstance().addDebugLog("抽奖结果：" + LPJsonUtils.toString(lpLotteryResultModel)));
    }

    @Override
    public Observable<LPPKStatusModel> getObservableOfPKStatus() {
        return getLPSDKContext().getGlobalVM().getObservableOfPKStatus();
    }

    @Override
    public Observable<List<LPVoteUserModel>> getObservableOfPKVote() {
        return getLPSDKContext().getRoomServer().getObservableOfPKVote();
    }

    @Override
    public Observable<Boolean> getObservableOfQuestionForbidStatus() {
        return getLPSDKContext().getGlobalVM().getQuestionForbidStatus();
    }

    @Override
    public Observable<LPQuestionPubModel> getObservableOfQuestionPub() {
        return getLPSDKContext().getRoomServer().getObservableOfQuestionPub();
    }

    @Override
    public Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes() {
        return getLPSDKContext().getRoomServer().getObservableOfQuestionPullRes();
    }

    @Override
    public Observable<LPQuestionSendModel> getObservableOfQuestionSendRes() {
        return getLPSDKContext().getRoomServer().getObservableOfQuestionSendRes();
    }

    @Override
    public Observable<LPRoomRollCallResultModel> getObservableOfRollCallResult() {
        return getLPSDKContext().getGlobalVM().getObservableOfRollCallResult();
    }

    /**
     * Participate and submit messages share the LPSnippetSubmitModel type but have separate cached
     * streams keyed by their own message types.
     */
    @Override
    public Observable<LPSnippetSubmitModel> getObservableOfSnippetParticipate() {
        if (snippetParticipateObservable == null) {
            snippetParticipateObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPSnippetSubmitModel.class, SNIPPET_PARTICIPATE));
        }
        return snippetParticipateObservable;
    }

    @Override
    public Observable<LPSnippetPublishModel> getObservableOfSnippetPublish() {
        if (snippetPublishObservable == null) {
            snippetPublishObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPSnippetPublishModel.class, SNIPPET_PUBLISH));
        }
        return snippetPublishObservable;
    }

    /**
     * Unwraps each pull-all response to its snippetList, so subscribers receive the list of
     * snippets rather than the wrapper model.
     */
    @Override
    public Observable<List<LPSnippetPullResModel>> getObservableOfSnippetPullAllRes() {
        if (snippetPullAllResObservable == null) {
            snippetPullAllResObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPSnippetPullAllResModel.class, SNIPPET_PULL_ALL_RES));
        }
        return snippetPullAllResObservable.map(lpSnippetPullAllResModel -> lpSnippetPullAllResModel.snippetList);
    }

    @Override
    public Observable<LPSnippetPullResModel> getObservableOfSnippetPullRes() {
        if (snippetPullResObservable == null) {
            snippetPullResObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPSnippetPullResModel.class, SNIPPET_PULL_RES));
        }
        return snippetPullResObservable;
    }

    @Override
    public Observable<LPSnippetSubmitModel> getObservableOfSnippetSubmit() {
        if (snippetSubmitObservable == null) {
            snippetSubmitObservable = LPObservable.create(new LPWSResponseEmitter<>((LPWSServer) getLPSDKContext().getRoomServer(), LPSnippetSubmitModel.class, SNIPPET_SUBMIT));
        }
        return snippetSubmitObservable;
    }

    @Override
    public Observable<LPDocViewUpdateModel> getObservableOfSnippetViewUpdate() {
        return getLPSDKContext().getGlobalVM().getPublishSubjectOfSnippetViewUpdate();
    }

    @Override
    public Observable<LPDocViewUpdateModel> getObservableOfSnippetViewUpdateCache() {
        return getLPSDKContext().getGlobalVM().getPublishSubjectOfSnippetViewUpdateCache();
    }

    @Override
    public Observable<LPDataUserModel> getObservableOfTimerRevoke() {
        return getLPSDKContext().getGlobalVM().getObservableOfTimerRevoke();
    }

    @Override
    public Observable<LPTimerModel> getObservableOfTimerStart() {
        return getLPSDKContext().getGlobalVM().getObservableOfTimerStart();
    }

    @Override
    public Observable<LPWebPageInfoModel> getObservableOfWebPageInfo() {
        return getLPSDKContext().getGlobalVM().getObservableOfWebPageInfo();
    }

    /**
     * The filter reads the partner config's enableWebpageSynchronize at each emission and ignores
     * the update itself. Turning the flag off therefore silences updates that arrive later.
     */
    @Override
    public Observable<LPDocViewUpdateModel> getObservableOfWebpageUpdate() {
        return getLPSDKContext().getGlobalVM().getSubjectOfWebpageUpdate()
                .filter(lpDocViewUpdateModel -> isWebpageSynchronizeEnabled(lpDocViewUpdateModel));
    }

    @Override
    public LPWebPageInfoModel getWebPageInfo() {
        return getLPSDKContext().getGlobalVM().getWebPageInfo();
    }

    /**
     * On the answer-sheet path, isRevoke and answerId are not used; only the room-server path
     * forwards them.
     */
    @Override
    public void requestAnswerEnd(boolean isRevoke, long answerId) {
        if (shouldUsePublishSubject()) {
            getLPSDKContext().getGlobalVM().requestAnswerSheetEnd();
        } else {
            getLPSDKContext().getRoomServer().requestAnswerEnd(isRevoke, answerId);
        }
    }

    @Override
    public void requestAnswerPullReq(String userNumber) {
        getLPSDKContext().getRoomServer().requestAnswerPullReq(userNumber);
    }

    /**
     * Only teachers or assistants send the end trigger. For anyone else the call does nothing and
     * gives no error.
     */
    @Override
    public void requestAnswerRacerEnd(boolean isRevoke) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject data = new JsonObject();
            data.addProperty(MESSAGE_TYPE_KEY, ANSWER_RACER_END_TRIGGER);
            data.addProperty("is_revoke", isRevoke);
            getLPSDKContext().getRoomServer().sendRequest(data);
        }
    }

    /**
     * Not limited by role. The whole user model is serialized under "user" so the server can tell
     * who joined the race.
     */
    @Override
    public void requestAnswerRacerParticipate(IUserModel userModel) {
        JsonObject data = new JsonObject();
        data.addProperty(MESSAGE_TYPE_KEY, ANSWER_RACER_PARTICIPATE_TRIGGER);
        data.add("user", LPJsonUtils.toJsonObject(userModel));
        getLPSDKContext().getRoomServer().sendRequest(data);
    }

    /**
     * Limited to teachers and assistants like requestAnswerRacerEnd. prepare_time is sent as
     * given, with no range check.
     */
    @Override
    public void requestAnswerRacerStart(int prepareTime) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject data = new JsonObject();
            data.addProperty(MESSAGE_TYPE_KEY, ANSWER_RACER_START_TRIGGER);
            data.addProperty("prepare_time", prepareTime);
            getLPSDKContext().getRoomServer().sendRequest(data);
        }
    }

    @Override
    public void requestAnswerRankList(int count, String rankType, int answerId) {
        getLPSDKContext().getRoomServer().requestAnswerRankList(count, rankType, answerId);
    }

    /**
     * On the answer-sheet path, the answer model is turned into a sheet whose countdown starts at
     * the current wall-clock time in milliseconds, with the model's duration as countDownTime.
     * Otherwise the model goes to the room server unchanged.
     */
    @Override
    public void requestAnswerStart(LPAnswerModel answerModel) {
        if (shouldUsePublishSubject()) {
            LPAnswerSheetModel answerSheetModel = new LPAnswerSheetModel();
            answerSheetModel.isJudgement = answerModel.isJudgement();
            answerSheetModel.startCountDownTime = System.currentTimeMillis();
            answerSheetModel.countDownTime = answerModel.duration;
            answerSheetModel.desc = answerModel.getDescription();
            answerSheetModel.options = answerModel.options;
            getLPSDKContext().getGlobalVM().requestAnswerSheetStart(answerSheetModel);
        } else {
            getLPSDKContext().getRoomServer().requestAnswerStart(answerModel);
        }
    }

    @Override
    public void requestAttendtionAlert(LPAttentionAlertModel lpAttentionAlertModel) {
        getLPSDKContext().getRoomServer().requestAttentionAlert(lpAttentionAlertModel);
    }

    @Override
    public void requestAttentionDetection(long lengthTime) {
        getLPSDKContext().getRoomServer().requestAttentionDetection(lengthTime);
    }

    /**
     * Overwrites the ip field of the caller's model with the master info's user IP before sending,
     * so the caller's object is changed.
     */
    @Override
    public void requestAttentionReport(boolean status, LPUserModel userModel) {
        userModel.ip = getLPSDKContext().getMasterInfo().userIp;
        getLPSDKContext().getRoomServer().requestAttentionReport(status, userModel);
    }

    /**
     * Sends only the "stop" action. Its value matches TIMER_STOP_ACTION, which is what
     * getObservableOfBJTimerEnd filters on.
     */
    @Override
    public void requestBJTimerEnd() {
        LPBJTimerModel model = new LPBJTimerModel();
        model.action = "stop";
        getLPSDKContext().getGlobalVM().requestBJTimer(model);
    }

    /**
     * The remaining time goes into the model's total field. type is "1" when displayInTotal is
     * true and "0" otherwise. No startTimer is set, unlike requestBJTimerStart.
     */
    @Override
    public void requestBJTimerPause(long currentTime, long leftTime, boolean displayInTotal) {
        LPBJTimerModel model = new LPBJTimerModel();
        model.current = currentTime;
        model.total = leftTime;
        model.type = displayInTotal ? "1" : "0";
        model.action = "pause";
        getLPSDKContext().getGlobalVM().requestBJTimer(model);
    }

    @Override
    public void requestBJTimerStart(long currentTime, long totalTime, boolean displayInTotal) {
        LPBJTimerModel model = new LPBJTimerModel();
        // Start time is in whole seconds since the epoch, for example 1700000000123 ms becomes
        // 1700000000.
        model.startTimer = System.currentTimeMillis() / 1000;
        model.current = currentTime;
        model.total = totalTime;
        model.type = displayInTotal ? "1" : "0";
        model.action = "start";
        getLPSDKContext().getGlobalVM().requestBJTimer(model);
    }

    /**
     * The request includes the caller's user number and group id together with the rank type and
     * top count. The reply arrives on getObservableOfBonusPointsRankList.
     */
    @Override
    public void requestBonusPointsRankList(LPConstants.BonusPointType type, int top) {
        JsonObject reqData = new JsonObject();
        reqData.addProperty("type", type.getType());
        reqData.addProperty("top", top);
        reqData.addProperty("user_number", getLPSDKContext().getCurrentUser().getNumber());
        reqData.addProperty("group_id", getLPSDKContext().getGroupId());
        reqData.addProperty(MESSAGE_TYPE_KEY, BONUS_POINTS_RANK_LIST_REQ);
        getLPSDKContext().getRoomServer().sendRequest(reqData);
    }

    @Override
    public void requestCommandLottery(String command) {
        getLPSDKContext().getRoomServer().requestCommandLottery(command);
    }

    @Override
    public void requestComponentDestroy(LPConstants.ComponentType componentType) {
        getLPSDKContext().getGlobalVM().requestComponentDestroy(componentType);
    }

    @Override
    public void requestGroupAward(int roleType, String awardGroupId) {
        getLPSDKContext().getRoomServer().requestGroupAward(roleType, awardGroupId);
    }

    @Override
    public void requestGroupInfoAward() {
        getLPSDKContext().getRoomServer().requestGroupInfoAward();
    }

    @Override
    public void requestOpenWebPage(LPWebPageInfoModel pageInfoModel) {
        getLPSDKContext().getGlobalVM().requestOpenWebPage(pageInfoModel);
    }

    @Override
    public void requestPKStatus() {
        getLPSDKContext().getRoomServer().requestPKStatus(getLPSDKContext().getCurrentUser().getNumber());
    }

    @Override
    public void requestPKVote(String userNumber) {
        getLPSDKContext().getRoomServer().requestPKVote(getLPSDKContext().getCurrentUser().getNumber(), userNumber);
    }

    @Override
    public void requestQuestionPub(LPQuestionPubTriggerModel model) {
        getLPSDKContext().getRoomServer().requestQuestionPub(model);
    }

    /**
     * Refuses the pull unless the partner config flag enableLiveQuestionAnswer is exactly 1,
     * returning an error instead of sending anything. On success it stamps the current user's
     * number into the caller's model and returns null.
     */
    @Override
    public LPError requestQuestionPullReq(LPQuestionPullReqModel model) {
        if (getLPSDKContext().getPartnerConfig().enableLiveQuestionAnswer != 1) {
            return new LPError(-29, "没有更多问题信息");
        }
        model.number = getLPSDKContext().getCurrentUser().getNumber();
        getLPSDKContext().getRoomServer().requestQuestionPullReq(model);
        return null;
    }

    @Override
    public LPError requestQuestionSend(String content) {
        return getLPSDKContext().getGlobalVM().sendQuestion(content);
    }

    /**
     * Sets the trigger type on the caller's model and sends the model as JSON without the
     * webrtc_info entry inside "from". If serialization fails or the JSON has no "from" object,
     * the exception is caught and nothing is sent, with no sign to the caller.
     */
    @Override
    public void requestSnippetParticipate(LPSnippetSubmitModel model) {
        model.messageType = SNIPPET_PARTICIPATE_TRIGGER;
        try {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
            // 过滤webrtc_info
            jsonObject.getAsJsonObject("from").remove("webrtc_info");
            getLPSDKContext().getRoomServer().sendRequest(jsonObject);
        } catch (Exception e) {

        }
    }

    /**
     * Same steps as requestSnippetParticipate but with the publish trigger. A failure to build or
     * trim the JSON is swallowed and no request goes out.
     */
    @Override
    public void requestSnippetPublish(LPSnippetPublishModel model) {
        model.messageType = SNIPPET_PUBLISH_TRIGGER;
        try {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
            // 过滤webrtc_info
            jsonObject.getAsJsonObject("from").remove("webrtc_info");
            getLPSDKContext().getRoomServer().sendRequest(jsonObject);
        } catch (Exception e) {

        }
    }

    /**
     * Asks for every snippet on behalf of the current user. The answer comes back through
     * getObservableOfSnippetPullAllRes as a list.
     */
    @Override
    public void requestSnippetPullAllReq() {
        JsonObject requestData = new JsonObject();
        requestData.addProperty("user_number", getLPSDKContext().getCurrentUser().getNumber());
        requestData.addProperty(MESSAGE_TYPE_KEY, SNIPPET_PULL_ALL_REQ);

        getLPSDKContext().getRoomServer().sendRequest(requestData);
    }

    /**
     * Unlike the participate, publish and submit requests, this one has no try/catch and does not
     * remove webrtc_info. The message type is added after serialization.
     */
    @Override
    public void requestSnippetPullReq(LPSnippetPullReqModel model) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty(MESSAGE_TYPE_KEY, SNIPPET_PULL_REQ);
        getLPSDKContext().getRoomServer().sendRequest(jsonObject);
    }

    /**
     * Same steps as the other snippet triggers. If the "from" object is absent, the
     * NullPointerException is caught and the submission is dropped silently.
     */
    @Override
    public void requestSnippetSubmit(LPSnippetSubmitModel model) {
        model.messageType = SNIPPET_SUBMIT_TRIGGER;
        try {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
            // 过滤webrtc_info
            jsonObject.getAsJsonObject("from").remove("webrtc_info");
            getLPSDKContext().getRoomServer().sendRequest(jsonObject);
        } catch (Exception e) {

        }
    }

    /**
     * Broadcast under SNIPPET_VIEW_UPDATE. Other clients receive it through
     * getObservableOfSnippetViewUpdate, and requestSnippetViewUpdateCache asks for the last cached
     * value under the same key.
     */
    @Override
    public void requestSnippetViewUpdate(LPDocViewUpdateModel model) {
        if (getLPSDKContext().isTeacherOrAssistant()) {// 只有老师或助教能广播视图信息
            getLPSDKContext().getRoomServer().requestBroadcastSend(SNIPPET_VIEW_UPDATE, LPJsonUtils.toJsonObject(model), true, true);
        }
    }

    /**
     * Asks the room server for the cached SNIPPET_VIEW_UPDATE broadcast. The result is delivered
     * on getObservableOfSnippetViewUpdateCache.
     */
    @Override
    public void requestSnippetViewUpdateCache() {
        getLPSDKContext().getRoomServer().requestBroadcastCache(SNIPPET_VIEW_UPDATE);
    }

    /**
     * Requests the cached broadcast stored under the "tool_timer_cache" key.
     */
    @Override
    public void requestTimerCache() {
        getLPSDKContext().getRoomServer().requestBroadcastCache("tool_timer_cache");
    }

    @Override
    public void requestTimerRevoke() {
        getLPSDKContext().getGlobalVM().requestTimerRevoke();
    }

    @Override
    public void requestTimerStart(LPTimerModel model) {
        getLPSDKContext().getGlobalVM().requestTimerStart(model);
    }

    /**
     * Needs both a teacher or assistant role and enableWebpageSynchronize. If either is missing,
     * nothing is sent and no error is reported.
     */
    @Override
    public void requestWebpageUpdate(LPDocViewUpdateModel model) {
        if (getLPSDKContext().isTeacherOrAssistant() && getLPSDKContext().getPartnerConfig().enableWebpageSynchronize) {
            getLPSDKContext().getRoomServer().requestBroadcastSend("webpage_view_update", LPJsonUtils.toJsonObject(model), true, true);
        }
    }

    /**
     * Delegates to the four-argument overload by position: seconds goes in as lotteryId, number as
     * lotteryName, desc as prize, and extra is an empty string.
     */
    @Override
    public Observable<Boolean> sendLotteryResult(long seconds, String number, String desc) {
        return sendLotteryResult(seconds, number, desc, "");
    }

    @Override
    public void setOnRollCallListener(OnPhoneRollCallListener onRollCallListener) {
        getLPSDKContext().getGlobalVM().setOnRollCallListener(onRollCallListener);
    }

    /**
     * The roll call is tied to the current group id from the SDK context together with the given
     * expiry time.
     */
    @Override
    public void startRollCall(long expireTime) {
        getLPSDKContext().getRoomServer().startRollCall(expireTime, getLPSDKContext().getGroupId());
    }

    /**
     * Same as the two-argument submitAnswers with a correctTime of 0.
     */
    @Override
    public boolean submitAnswers(LPAnswerModel answerModel) {
        return getLPSDKContext().getGlobalVM().submitAnswers(answerModel, 0);
    }

    /**
     * Builds the request from room id, room token and current user number, then returns the web
     * server's Observable. Nothing is sent here until that Observable is handled by the caller.
     */
    @Override
    public Observable<Boolean> sendLotteryResult(long lotteryId, String lotteryName, String prize, String extra) {
        long roomId = getLPSDKContext().getRoomInfo().roomId;
        String roomToken = getLPSDKContext().getRoomToken();
        String userNumber = getLPSDKContext().getCurrentUser().number;
        LPReqLotteryResultModel reqModel = new LPReqLotteryResultModel(roomId, roomToken, userNumber, prize, lotteryName, extra, lotteryId);
        return getLPSDKContext().getWebServer().getLotteryResult(reqModel);
    }

    @Override
    public boolean submitAnswers(LPAnswerModel answerModel, long correctTime) {
        return getLPSDKContext().getGlobalVM().submitAnswers(answerModel, correctTime);
    }

    /**
     * Used as the filter in getObservableOfWebpageUpdate. It declares throws Exception to fit
     * RxJava's Predicate signature and never looks at its argument.
     */
    private boolean isWebpageSynchronizeEnabled(LPDocViewUpdateModel docViewUpdateModel) throws Exception {
        return getLPSDKContext().getPartnerConfig().enableWebpageSynchronize;
    }

    /**
     * A null recipient list means the alert targets no one here, so it is filtered out rather than
     * causing an exception. Otherwise the check is containment of the current user's number.
     */
    private boolean isAlertTargetedAtCurrentUser(LPAttentionAlertModel model) throws Exception {
        return model.to != null && model.to.contains(getLPSDKContext().getCurrentUser().number);
    }
}

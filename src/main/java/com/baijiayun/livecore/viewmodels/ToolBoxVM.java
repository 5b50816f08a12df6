/*
 * Declares the contract for a view model of classroom tools: votes, roll call, questions, timers,
 * answer sheets and racers, web pages, code snippets, attention checks, lotteries, bonus points
 * and group awards. Each tool has request methods that mostly return void, plus Observable
 * getters, typed per tool model, on which results arrive. A few members instead answer
 * synchronously: answer submission and question requests return a boolean or an LPError, and
 * several getters return held values such as the web page info, the award map and a roll-call
 * result. start and destroy take no arguments and return nothing.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.models.LPAnswerEndModel;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerRacerEndModel;
import com.baijiayun.livecore.models.LPAnswerRacerStartModel;
import com.baijiayun.livecore.models.LPAnswerRankModel;
import com.baijiayun.livecore.models.LPAnswerRecordModel;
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
import com.baijiayun.livecore.models.LPSnippetPullReqModel;
import com.baijiayun.livecore.models.LPSnippetPullResModel;
import com.baijiayun.livecore.models.LPSnippetSubmitModel;
import com.baijiayun.livecore.models.LPTimerModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPVoteUserModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ToolBoxVM {
    Observable<List<LPVoteUserModel>> getObservableOfPKVote();

    Observable<Boolean> getObservableOfQuestionForbidStatus();

    Observable<LPPKStatusModel> getObservableOfPKStatus();

    Observable<LPRoomRollCallResultModel> getObservableOfRollCallResult();

    Observable<LPQuestionPubModel> getObservableOfQuestionPub();

    Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes();

    Observable<LPQuestionSendModel> getObservableOfQuestionSendRes();

    Observable<LPTimerModel> getObservableOfTimerStart();

    Observable<LPDataUserModel> getObservableOfTimerRevoke();

    Observable<LPAnswerModel> getObservableOfAnswerStart();

    Observable<LPAnswerModel> getObservableOfAnswerUpdate();

    Observable<LPAnswerEndModel> getObservableOfAnswerEnd();

    /**
     * Keys are typed only as Object, so the signature fixes no key type; lookups must use keys of
     * whatever type the implementation inserts.
     */
    Observable<Map<Object, LPAnswerRecordModel>> getObservableOfAnswerPullRes();

    Observable<LPAnswerRankModel> getObservableOfAnswerRankRes();

    Observable<LPAnswerRacerStartModel> getObservableOfAnswerRacerStart();

    Observable<LPAnswerRacerEndModel> getObservableOfAnswerRacerEnd();

    Observable<LPWebPageInfoModel> getObservableOfWebPageInfo();

    Observable<LPDocViewUpdateModel> getObservableOfWebpageUpdate();

    Observable<LPSnippetPublishModel> getObservableOfSnippetPublish();

    Observable<LPSnippetSubmitModel> getObservableOfSnippetSubmit();

    Observable<LPSnippetSubmitModel> getObservableOfSnippetParticipate();

    Observable<LPSnippetPullResModel> getObservableOfSnippetPullRes();

    Observable<List<LPSnippetPullResModel>> getObservableOfSnippetPullAllRes();

    /**
     * This and the next stream share the LPDocViewUpdateModel type. requestSnippetViewUpdateCache
     * below takes no model, so whatever it yields comes from the implementation's own state.
     */
    Observable<LPDocViewUpdateModel> getObservableOfSnippetViewUpdate();

    Observable<LPDocViewUpdateModel> getObservableOfSnippetViewUpdateCache();

    Observable<LPBJTimerModel> getObservableOfBJTimerPause();

    Observable<Boolean> getObservableOfBJTimerEnd();

    Observable<LPBJTimerModel> getObservableOfBJTimerStart();

    Observable<String> getObservableOfAttentionAlert();

    Observable<LPAttentionEndModel> getObservableOfAttentionEnd();

    Observable<LPLotteryResultModel> getObservableOfLottery();

    Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStart();

    Observable<LPJsonModel> getObservableOfAttentionDetection();

    Observable<LPBonusPointsRankList> getObservableOfBonusPointsRankList();

    Observable<LPBonusPointRemain> getObservableOfBonusPointsRemainUpdate();

    Observable<LPComponentDestroyModel> getObservableOfComponentDestroy();

    Observable<LPGroupAwardModel> getObservableOfGroupAward();

    Observable<Integer> getObservableOfBonusPointsAdd();

    Observable<LPGroupInfoAwardModel> getObservableOfGroupInfoAward();

    /**
     * Both overloads take the user list as one JSON array string. The second adds a verifyCode,
     * and each answers through an Observable<Boolean> rather than a direct return.
     */
    Observable<Boolean> sendLotteryResult(long lotteryId, String awardType, String userListJsonArray);

    Observable<Boolean> sendLotteryResult(long lotteryId, String awardType, String userListJsonArray, String verifyCode);

    void requestPKVote(String userId);

    void requestPKStatus();

    void requestCommandLottery(String command);

    void start();

    void destroy();

    /**
     * One overload takes an explicit userCommitTime, while the other leaves the commit time to the
     * implementation. Both return a boolean synchronously, unlike most request methods here.
     */
    boolean submitAnswers(LPAnswerModel answerSheet, long userCommitTime);

    boolean submitAnswers(LPAnswerModel answerSheet);

    /**
     * The duration parameter carries an MS suffix, marking milliseconds, and it is paired with the
     * motion flag.
     */
    void requestAnswerEnd(boolean motion, long setAnswerTimeMS);

    void requestAnswerPullReq(String questionNumber);

    void requestAnswerRankList(int type, String questionNumber, int index);

    void requestAnswerRacerStart(int answerSec);

    void requestAnswerRacerEnd(boolean isCorrect);

    void requestAnswerStart(LPAnswerModel answerSheet);

    void requestAnswerRacerParticipate(IUserModel userModel);

    void requestAttentionDetection(long duration);

    void requestAttentionReport(boolean isAttentive, LPUserModel user);

    void requestAttendtionAlert(LPAttentionAlertModel model);

    void requestBJTimerEnd();

    /**
     * Pause and start share one parameter list, so each call carries a timestamp, a duration and
     * the countdown flag, while requestBJTimerEnd takes nothing.
     */
    void requestBJTimerPause(long timestamp, long duration, boolean isCountdown);

    void requestBJTimerStart(long timestamp, long duration, boolean isCountdown);

    void requestGroupAward(int awardType, String awardOperate);

    void requestGroupInfoAward();

    /**
     * The ranking kind comes from the LPConstants.BonusPointType enum, and rankCount is passed as
     * a plain int.
     */
    void requestBonusPointsRankList(LPConstants.BonusPointType bonusPointType, int rankCount);

    void requestSnippetParticipate(LPSnippetSubmitModel model);

    void requestSnippetPublish(LPSnippetPublishModel model);

    void requestSnippetPullAllReq();

    void requestSnippetPullReq(LPSnippetPullReqModel model);

    void requestSnippetSubmit(LPSnippetSubmitModel model);

    void requestSnippetViewUpdate(LPDocViewUpdateModel model);

    void requestSnippetViewUpdateCache();

    /**
     * The component to destroy is named by the LPConstants.ComponentType enum, and the matching
     * event type is LPComponentDestroyModel on getObservableOfComponentDestroy.
     */
    void requestComponentDestroy(LPConstants.ComponentType componentType);

    void requestWebpageUpdate(LPDocViewUpdateModel model);

    LPWebPageInfoModel getWebPageInfo();

    /**
     * This method and the next return LPError rather than void, so a question request can report a
     * failure value at call time, whereas requestQuestionPub returns nothing.
     */
    LPError requestQuestionSend(String content);

    LPError requestQuestionPullReq(LPQuestionPullReqModel model);

    void requestQuestionPub(LPQuestionPubTriggerModel model);

    void requestTimerRevoke();

    void requestTimerStart(LPTimerModel model);

    void requestTimerCache();

    void requestOpenWebPage(LPWebPageInfoModel webPageInfoModel);

    /**
     * Maps Integer to Integer, and the signature does not say which side holds the group.
     */
    Map<Integer, Integer> getAwardGroupMap();

    boolean enableAssistantRollCall();

    boolean enableUseBonusPoints();

    /**
     * Returns a held LPRoomRollCallResultModel synchronously, while getObservableOfRollCallResult
     * delivers values of the same type as a stream.
     */
    LPRoomRollCallResultModel getCacheRollCallResult();

    /**
     * 实施点名监听
     */
    void setOnRollCallListener(OnPhoneRollCallListener onRollCallListener);

    /**
     * The timeout carries an MS suffix, marking milliseconds, and the method returns nothing, so
     * outcomes reach a caller only through the listener set above or a result stream.
     */
    void startRollCall(long rollCallTimeOutMS);
}

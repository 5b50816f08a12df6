/*
 * Quiz operations for a live room. Staff actions (start, solution, end, save, delete and the web
 * queries) first check isTeacherOrAssistant, and student actions send the current user's identity
 * to the room server. The quiz status cache lives in the global view model. The start, solution,
 * end, save and delete paths write to it through updateQuizCacheStatus, which rebroadcasts the
 * whole map under QUIZ_CACHE_LIST_KEY. The start, result, solution and end event streams are
 * filtered per event, so only users who are neither teacher, assistant nor audition receive them.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPQuizCacheModel;
import com.baijiayun.livecore.models.LPQuizModel;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.viewmodels.QuizVM;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LPQuizViewModel extends LPBaseViewModel implements QuizVM {

    /**
     * Used as the RuntimeException message for staff-only observables that fail with
     * Observable.error, and as the LPError message in saveQuiz.
     */
    public static final String NOT_ALLOWED_MESSAGE = "权限错误";
    /**
     * Overwritten on every updateQuizCacheStatus call, with either the global cache or a fresh
     * model, so it holds the state most recently broadcast from this instance.
     */
    public LPQuizCacheModel quizCacheModel;
    /**
     * Key shared by the cache broadcast in updateQuizCacheStatus and the cache request in
     * requestQuizCacheList.
     */
    public static final String QUIZ_CACHE_LIST_KEY = "quiz_cache_list";

    public LPQuizViewModel(LPSDKContext lpSDKContext) {
        super(lpSDKContext);
    }

    public final long getRoomId() {
        return getLPSDKContext().getRoomInfo().roomId;
    }

    @Override
    public String getRoomToken() {
        return getLPSDKContext().getRoomToken();
    }

    public final String getWebHost() {
        // The deploy type's integer is used directly as an array index, so it must fall within
        // HOSTS_WEB's bounds.
        return LPConstants.HOSTS_WEB[getLPSDKContext().getDeployType().getType()];
    }

    public final String getCurrentUserNumber() {
        return getLPSDKContext().getCurrentUser().getNumber();
    }

    @Override
    public LPQuizCacheModel getQuizCacheList() {
        return getLPSDKContext().getGlobalVM().getLPQuizCacheModel();
    }

    /**
     * Entries are keyed by quizId, so a newer status replaces the older one for the same quiz. For
     * example, starting quiz "101" and then ending it leaves {"101": QUIZ_END type} with
     * updatedQuizId "101". The whole map is broadcast each time, not just the change.
     */
    public final void updateQuizCacheStatus(String quizId, LPConstants.LPQuizCacheStauts status) {
        // Reading the global model on each call lets the broadcast build on whatever that view
        // model holds now, rather than on this instance's last write.
        quizCacheModel = getQuizCacheList();
        // With nothing cached yet, a fresh model with an empty map is built. It is only broadcast,
        // not stored back into the global view model here.
        if (quizCacheModel == null) {
            quizCacheModel = new LPQuizCacheModel();
            quizCacheModel.quizStatusList = new HashMap<>();
        }
        quizCacheModel.quizStatusList.put(quizId, status.getType());
        quizCacheModel.updatedQuizId = quizId;
        getLPSDKContext().getRoomServer().requestBroadcastSend(QUIZ_CACHE_LIST_KEY, LPJsonUtils.toJsonObject(quizCacheModel), true, true);
    }

    @Override
    public LPError requestQuizStart(String quizId, boolean isPublish) {
        // Non-staff callers get error -13, and neither the cache nor the server is touched. A null
        // return means the request was sent.
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return LPError.getNewError(-13);
        }
        // The cache broadcast is sent before the start request, and the solution and end paths
        // below keep the same order.
        updateQuizCacheStatus(quizId, LPConstants.LPQuizCacheStauts.QUIZ_START);
        getLPSDKContext().getRoomServer().requestQuizStart(quizId, isPublish);
        return null;
    }

    @Override
    public LPError requestQuizSolution(String quizId, Map<String, Object> body) {
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return LPError.getNewError(-13);
        }
        updateQuizCacheStatus(quizId, LPConstants.LPQuizCacheStauts.QUIZ_SOLUTION);
        getLPSDKContext().getRoomServer().requestQuizSolution(quizId, body);
        return null;
    }

    @Override
    public LPError requestQuizEnd(String quizId) {
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return LPError.getNewError(-13);
        }
        updateQuizCacheStatus(quizId, LPConstants.LPQuizCacheStauts.QUIZ_END);
        getLPSDKContext().getRoomServer().requestQuizEnd(quizId);
        return null;
    }

    @Override
    public void requestRoomQuiz() {
        getLPSDKContext().getRoomServer().requestQuizInfo();
    }

    @Override
    public void sendQuizReq() {
        // The user's number, not the user id, is sent as the uid.
        String uid = getLPSDKContext().getCurrentUser().getNumber();
        getLPSDKContext().getRoomServer().sendQuizReq(uid);
    }

    @Override
    public void sendSubmit(String quizId) {
        getLPSDKContext().getRoomServer().sendQuizSubmit(quizId);
    }

    @Override
    public void submitQuiz(String quizId, Map<String, Object> aData) {
        // Unlike submitQuizToSuper, this path also sends the user's group.
        String uid = getLPSDKContext().getCurrentUser().getNumber();
        String userName = getLPSDKContext().getCurrentUser().getName();
        int userGroup = getLPSDKContext().getCurrentUser().getGroup();
        getLPSDKContext().getRoomServer().submitQuiz(quizId, uid, userName, userGroup, aData);
    }

    @Override
    public void submitQuizToSuper(String quizId, Map<String, Object> aData) {
        String uid = getLPSDKContext().getCurrentUser().getNumber();
        String userName = getLPSDKContext().getCurrentUser().getName();
        getLPSDKContext().getRoomServer().submitQuizToSuper(quizId, uid, userName, aData);
    }

    @Override
    public Observable<List<LPQuizModel>> getObservableOfRoomQuiz() {
        return getLPSDKContext().getRoomServer().getObservableOfQuizInfo();
    }

    @Override
    public Observable<LPQuizCacheModel> getObservableOfQuizCacheList() {
        return getLPSDKContext().getGlobalVM().getObservableOfLPQuizCacheModel();
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizStart() {
        // The role and audition checks run for each event, so a user who is teacher, assistant or
        // in audition receives nothing. Each event that passes is also written to the AliYun debug
        // log.
        return getLPSDKContext().getRoomServer().getObservableOfQuizStart()
                .filter(lpJsonModel -> isNonStaffForStart(lpJsonModel))
                .filter(lpJsonModel -> isNotAuditionForStart(lpJsonModel))
                .doOnNext(lpJsonModel -> AliYunLogHelper.getInstance().addDebugLog("测验开始：" + LPJsonUtils.toString(lpJsonModel)));
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizRes() {
        // Results come from the global view model, not the room server. They pass the same filters
        // but are not logged.
        return getLPSDKContext().getGlobalVM().getObservableOfQuizRes()
                .filter(lpJsonModel -> isNonStaffForQuizRes(lpJsonModel))
                .filter(lpJsonModel -> isNotAuditionForQuizRes(lpJsonModel));
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizSolution() {
        return getLPSDKContext().getRoomServer().getObservableOfQuizSolution()
                .filter(lpJsonModel -> isNonStaffForSolution(lpJsonModel))
                .filter(lpJsonModel -> isNotAuditionForSolution(lpJsonModel));
    }

    @Override
    public Observable<LPJsonModel> getObservableOfQuizEnd() {
        return getLPSDKContext().getRoomServer().getObservableOfQuizEnd()
                .filter(lpJsonModel -> isNonStaffForQuizEnd(lpJsonModel))
                .filter(lpJsonModel -> isNotAuditionForQuizEnd(lpJsonModel));
    }

    @Override
    public Observable<List<LPQuizModel>> getObservableOfListQuiz() {
        // Staff-only web queries report denial as an error signal on the returned observable
        // instead of an LPError, so subscribers must handle onError.
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return Observable.error(new RuntimeException(NOT_ALLOWED_MESSAGE));
        }
        // Every web call passes the current user's number, the room id and the room token.
        return getLPSDKContext().getWebServer().getQuizList(getCurrentUserNumber(), getRoomId(), getRoomToken());
    }

    @Override
    public Observable<String> getObservableOfExportUrl(long quizId, LPConstants.LPExamQuizType quizType) {
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return Observable.error(new RuntimeException(NOT_ALLOWED_MESSAGE));
        }
        return getLPSDKContext().getWebServer().getQuizDownloadUrl(getCurrentUserNumber(), quizId, quizType, getRoomId(), getRoomToken());
    }

    @Override
    public Observable<Boolean> importExcel(String excelPath) {
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return Observable.error(new RuntimeException(NOT_ALLOWED_MESSAGE));
        }
        return getLPSDKContext().getWebServer().uploadQuizAttachment(excelPath, getCurrentUserNumber(), getRoomId(), getRoomToken());
    }

    @Override
    public Observable<LPQuizModel> getObservableOfQuizInfo(long quizId) {
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return Observable.error(new RuntimeException(NOT_ALLOWED_MESSAGE));
        }
        return getLPSDKContext().getWebServer().getQuizResult(getCurrentUserNumber(), quizId, getRoomId(), getRoomToken());
    }

    @Override
    public Observable<LPQuizModel> getObservableOfQuizDetail(long quizId, LPConstants.LPExamQuizType quizType) {
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return Observable.error(new RuntimeException(NOT_ALLOWED_MESSAGE));
        }
        return getLPSDKContext().getWebServer().getQuiz(getCurrentUserNumber(), quizId, quizType, getRoomId(), getRoomToken());
    }

    @Override
    public LPError saveQuiz(LPQuizModel quizModel) {
        // Returns null at once, before the server replies. Only when the returned quiz id arrives
        // is the quiz added to the cache with QUIZ_ADD.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getWebServer().submitQuiz(getCurrentUserNumber(), getRoomId(), getRoomToken(), quizModel)
                    .subscribe(
                            quizId -> addQuizToCache(quizId)
                    );
            return null;
        } else {
            // Same code as the start, solution and end denials, but this path also carries
            // NOT_ALLOWED_MESSAGE.
            return LPError.getNewError(-13, NOT_ALLOWED_MESSAGE);
        }
    }

    private void addQuizToCache(String quizId) throws Exception {
        // A null or empty id from the server is skipped, so no cache entry is written under an
        // empty key.
        if (TextUtils.isEmpty(quizId))
            return;
        updateQuizCacheStatus(quizId, LPConstants.LPQuizCacheStauts.QUIZ_ADD);
    }

    @Override
    public Observable<Boolean> deleteQuiz(long quizId) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // The id is turned into a string key (42 becomes "42") to match the string keys used
            // elsewhere. The QUIZ_DELETE broadcast goes out at once, whether or not the returned
            // stopQuiz observable is ever subscribed.
            updateQuizCacheStatus(String.valueOf(quizId), LPConstants.LPQuizCacheStauts.QUIZ_DELETE);
            return getLPSDKContext().getWebServer().stopQuiz(getCurrentUserNumber(), quizId, getRoomId(), getRoomToken());
        } else {
            return Observable.error(new RuntimeException(NOT_ALLOWED_MESSAGE));
        }
    }

    @Override
    public void requestQuizCacheList() {
        getLPSDKContext().getRoomServer().requestBroadcastCache(QUIZ_CACHE_LIST_KEY);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * All eight predicates below ignore their argument and re-read the current user on each event.
     * These four return false for a Teacher or Assistant.
     */
    private boolean isNonStaffForQuizEnd(LPJsonModel lpJsonModel) throws Exception {
        boolean isTeacher = getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Teacher;
        boolean isAssistant = getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant;
        return !isTeacher && !isAssistant;
    }

    /**
     * The isNotAudition predicates return false whenever the context is in audition mode.
     */
    private boolean isNotAuditionForQuizEnd(LPJsonModel lpJsonModel) throws Exception {
        return !getLPSDKContext().isAudition();
    }

    private boolean isNonStaffForStart(LPJsonModel lpJsonModel) throws Exception {
        boolean isTeacher = getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Teacher;
        boolean isAssistant = getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant;
        return !isTeacher && !isAssistant;
    }

    private boolean isNotAuditionForStart(LPJsonModel lpJsonModel) throws Exception {
        return !getLPSDKContext().isAudition();
    }

    private boolean isNonStaffForQuizRes(LPJsonModel lpJsonModel) throws Exception {
        boolean isTeacher = getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Teacher;
        boolean isAssistant = getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant;
        return !isTeacher && !isAssistant;
    }

    private boolean isNotAuditionForQuizRes(LPJsonModel lpJsonModel) throws Exception {
        return !getLPSDKContext().isAudition();
    }

    private boolean isNonStaffForSolution(LPJsonModel lpJsonModel) throws Exception {
        boolean isTeacher = getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Teacher;
        boolean isAssistant = getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant;
        return !isTeacher && !isAssistant;
    }

    private boolean isNotAuditionForSolution(LPJsonModel lpJsonModel) throws Exception {
        return !getLPSDKContext().isAudition();
    }
}

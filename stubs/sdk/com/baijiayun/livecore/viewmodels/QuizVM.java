/* Stand-in for the maker's live-class SDK: the room's quizzes (a view model interface; LPQuizViewModel implements it). */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPQuizCacheModel;
import com.baijiayun.livecore.models.LPQuizModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Declares the quiz view model's calls: starting, solving, ending and submitting quizzes, fetching
 * and caching quiz lists, and exporting, importing, saving and deleting quizzes.
 */
public interface QuizVM {
    String getRoomToken();

    LPQuizCacheModel getQuizCacheList();

    LPError requestQuizStart(String quizId, boolean isPublish);

    LPError requestQuizSolution(String quizId, Map<String, Object> body);

    LPError requestQuizEnd(String quizId);

    void requestRoomQuiz();

    void sendQuizReq();

    void sendSubmit(String quizId);

    void submitQuiz(String quizId, Map<String, Object> aData);

    void submitQuizToSuper(String quizId, Map<String, Object> aData);

    Observable<List<LPQuizModel>> getObservableOfRoomQuiz();

    Observable<LPQuizCacheModel> getObservableOfQuizCacheList();

    Observable<LPJsonModel> getObservableOfQuizStart();

    Observable<LPJsonModel> getObservableOfQuizRes();

    Observable<LPJsonModel> getObservableOfQuizSolution();

    Observable<LPJsonModel> getObservableOfQuizEnd();

    Observable<List<LPQuizModel>> getObservableOfListQuiz();

    Observable<String> getObservableOfExportUrl(long quizId, LPConstants.LPExamQuizType quizType);

    Observable<Boolean> importExcel(String excelPath);

    Observable<LPQuizModel> getObservableOfQuizInfo(long quizId);

    Observable<LPQuizModel> getObservableOfQuizDetail(long quizId, LPConstants.LPExamQuizType quizType);

    LPError saveQuiz(LPQuizModel quizModel);

    Observable<Boolean> deleteQuiz(long quizId);

    void requestQuizCacheList();

    void destroy();
}

/*
 * Declares the contract for a view model of a live room's speaking queue. Callers read state
 * through synchronous getters, such as the speak queue, apply and active-user lists, the presenter
 * id and the mixed-streaming model. They follow changes through RxJava Observable, Flowable and
 * PublishSubject streams. The request methods take ids and flags and return void, a boolean or an
 * LPError, so any further result reaches a caller only through one of the streams. start and
 * destroy take no arguments and return nothing, so any setup or teardown belongs to the
 * implementing class.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.LPMirrorModeModel;
import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Set;

public interface SpeakQueueVM {

    Observable<Boolean> getObservableOfEnableWarmingUpVideo();

    boolean enableWarmingUpVideo();

    Observable<IMediaModel> getObservableOfSpeakApply();

    Observable<IMediaModel> getObservableOfSpeakApplyDeny();

    Observable<IMediaControlModel> getObservableOfSpeakApplyResResult();

    Observable<IMediaModel> getObservableOfMediaDeny();

    Observable<IMediaControlModel> getObservableOfMediaControl();

    Observable<IMediaControlModel> getObservableOfSpeakResponse();

    Observable<LPSpeakInviteModel> getObservableOfSpeakInvite();

    Observable<LPSpeakInviteConfirmModel> getObservableOfSpeakInviteRes();

    List<IMediaModel> getSpeakQueueList();

    List<IUserModel> getApplyList();

    List<IMediaModel> getActiveUserList();

    IMediaModel getMixedStreamingModel();

    boolean isSpeakersFull();

    Observable<List<IMediaModel>> getObservableOfActiveUsers();

    Observable<BJYRtcCommon.VideoMirrorMode> getObservableOfMySelfMirrorMode();

    Observable<LPMirrorModeModel> getObservableOfMirrorMode();

    /**
     * Unlike most stream getters here, this and the next return a PublishSubject, so a caller
     * holding it can also push values with onNext, and a subscriber sees only items emitted after
     * it subscribes.
     */
    PublishSubject<IMediaModel> getObservableOfMediaPublish();

    PublishSubject<IMediaModel> getObservableOfMixModeMediaPublish();

    void stopPublish();

    /**
     * Typed as Flowable rather than Observable, so subscribers get RxJava backpressure handling
     * for these String ids, while the mix-mode variant below emits whole IUserModel values.
     */
    Flowable<String> getObservableOfPresenterChange();

    PublishSubject<IUserModel> getObservableOfMixModePresenterChange();

    Observable<String> getObservableOfPresenterIn();

    Observable<Boolean> getObservableOfStopAsCamera();

    boolean enableAsCamera();

    boolean hasAsCameraUser();

    /**
     * The int usage argument is passed in, and the String answer arrives later on the returned
     * stream, not as a return value.
     */
    Observable<String> getObservableOfAsCameraUrl(int usage);

    void stopAsCameraUser();

    Observable<Boolean> getObservableOfWebrtcMode();

    Observable<Boolean> getObservableOfMixScreenShowOtherUser();

    boolean isMixScreenShowOtherUser();

    boolean isReplacedUser();

    IUserModel getReplacedUser();

    /**
     * Both the camera and microphone flags are required on every call, and the boolean outcome is
     * returned directly rather than emitted.
     */
    boolean controlRemoteUser(String targetId, boolean cameraEnable, boolean microphoneEnable);

    /**
     * This overload reports through the listener and returns nothing, while the no-argument
     * overload returns a boolean the caller has to check.
     */
    void requestSpeakApply(OnSpeakApplyCountDownListener listener);

    boolean requestSpeakApply();

    void sendSpeakInvite(int ttl);

    void agreeSpeakApply(final String teacherId);

    void disagreeSpeakApply(final String teacherId);

    void cancelSpeakApply();

    IMediaModel getAsCameraModel();

    boolean sendSpeakInviteReq(String invitingUid, boolean isInvite);

    boolean isPresenterUser(IUserModel userModel);

    /**
     * The per-target form names both a user and a stream and takes one flag per axis, while the
     * all-users form below takes only the two flags.
     */
    void requestMirrorModeSwitch(String targetId, String streamId, boolean horizontal, boolean vertical);

    void requestMirrorModeAllSwitch(boolean horizontal, boolean veritcal);

    /**
     * Unlike the other request methods, this returns an LPError, so a failure value can be checked
     * at the call site.
     */
    LPError requestStudentDrawingAuthChange(boolean drawingAuth, String studentId);

    Observable<Boolean> getPublishSubjectOfDrawingAuth();

    Observable<Boolean> getPublishSubjectOfStudentDrawingAuth();

    Set<String> getStudentsDrawingAuthSet();

    boolean getDrawingAuth();

    boolean enableAttachPhoneCamera();

    Set<String> getHorizontalMirrorModeSet();

    Set<String> getVerticalMirrorModeSet();

    void requestMixScreenChange(boolean mixScreenShowOtherUser);

    void start();

    void destroy();

    boolean isCloseOldPresenterMedia();

    void requestActiveUsers();

    void setWebrtcMode(boolean mode);

    /**
     * 角色切换
     */
    void requestSwitchPresenter(String newPresenterUid);

    /**
     * 关闭其他老师的媒体
     */
    void closeOtherSpeak(String userId);

    /**
     * 是否支持混流
     */
    boolean isSupportMixStreaming();

    /**
     * 设置混流模式
     */
    void setMixModeOn(boolean isMixModeOn);

    /**
     * 混流模式
     */
    boolean isMixModeOn();

    String getPresenter();

    /**
     * 是否是混流模式
     */
    boolean isMixStreamClass();
}

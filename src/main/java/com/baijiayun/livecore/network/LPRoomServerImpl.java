/*
 * Carries the live room's signalling over a websocket in both directions. Outgoing requests are
 * built as JSON objects tagged with a message_type and passed to sendRequest, which adds
 * commonParams; sendRawMessage then trims repeated queued login frames, logs and writes to
 * wsClient. Incoming frames enter onMessage; in mix mode, selected types sent by other users wait
 * in bufferedMessages until a 150 ms timer finds them older than sdkContext's buffer time, and
 * everything else goes straight to dispatchMessage, which builds a model and hands it to the
 * listener registered for that type. The getObservableOf methods build one stream per response
 * type on first call and cache it in a field, and a 10 s heartbeat runs while the connection state
 * is Connected.
 */
package com.baijiayun.livecore.network;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.context.LPSDKContextImpl;
import com.baijiayun.livecore.listener.IDebugSignallingListener;
import com.baijiayun.livecore.models.LPAnswerEndModel;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerRankModel;
import com.baijiayun.livecore.models.LPAttentionAlertModel;
import com.baijiayun.livecore.models.LPAttentionEndModel;
import com.baijiayun.livecore.models.LPAwardAllRecord;
import com.baijiayun.livecore.models.LPAwardUserInfo;
import com.baijiayun.livecore.models.LPBroadcastModel;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.LPGroupAwardModel;
import com.baijiayun.livecore.models.LPGroupInfoAwardModel;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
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
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.responsedebug.LPDebugLogInfoModel;
import com.baijiayun.livecore.models.responsedebug.LPResRoomDebugModel;
import com.baijiayun.livecore.models.responsedebug.LPRoomDebugDataLinkInfoModel;
import com.baijiayun.livecore.models.responsedebug.LPRoomDebugDataModel;
import com.baijiayun.livecore.models.responsedebug.LPRoomDebugDataRuntimeInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomAnswerSendModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomStudentAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPReqBdsRepaintModel;
import com.baijiayun.livecore.models.roomresponse.LPReqStickMessageModel;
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
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAttachModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocDetachModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocLibraryListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocUpdateModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGiftReceiveModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupMemberModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginConflictModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMyGiftModel;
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
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.LPFlowable;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPObservable;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.LPWSResponseEmitter;
import com.baijiayun.livecore.utils.LPWSResponseEmitterFlowable;
import com.baijiayun.network.webscoket.BJMessageBody;
import com.baijiayun.network.webscoket.BJNetworkClientState;
import com.baijiayun.network.webscoket.IBJNetworkClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

public class LPRoomServerImpl extends LPWSServer implements RoomServer {
    /**
     * Width of the sliding window in isBroadcastOverLimit. Send timestamps older than this many
     * milliseconds (60 000, one minute) are dropped before the count is compared with
     * broadcastTriggerLimit.
     */
    public static final long BROADCAST_WINDOW_MS = 60000L;

    /**
     * Returned by getWSServerName and used as the log tag in onStateChanged; it also starts the
     * verbose log lines written by sendRawMessage and dispatchMessage.
     */
    public static final String SERVER_NAME = "LPRoomServer";

    /**
     * sendRawMessage looks for the text of LOGIN_REQ inside whole outgoing frames, both to trim
     * duplicate queued login frames and to keep login frames out of the request log, so this value
     * matters beyond the message_type field.
     */
    public static final String LOGIN_REQ = "login_req";
    public static final String LOGIN_RES = "login_res";
    public static final String LOGIN_CONFLICT = "login_conflict";

    /**
     * Both types reach subscribers through Flowables with BUFFER backpressure, and because they
     * start with "user", dispatchMessage also copies each raw frame to jsCommandSubject.
     */
    public static final String USER_OUT = "user_out";
    public static final String USER_IN = "user_in";
    public static final String USER_STATE_REQ = "user_state_req";
    public static final String USER_STATE_RES = "user_state_res";

    /**
     * notice_req is sent by the three requestNotice overloads (plain, with group, with is_sticky);
     * notice_res feeds getObservableOfNotice, and notice_change feeds getObservableOfNoticeChange.
     */
    public static final String NOTICE_REQ = "notice_req";
    public static final String NOTICE_RES = "notice_res";

    /**
     * requestDocAll adds relation_class to doc_all_req while the room is broadcasting; the reply
     * type starts with "doc", so its raw frame is also forwarded to jsCommandSubject.
     */
    public static final String DOC_ALL_REQ = "doc_all_req";
    public static final String DOC_ALL_RES = "doc_all_res";

    /**
     * page_change, doc_add, doc_del, page_add and page_del are listed in bufferedMessageTypes, so
     * in mix mode these frames from other users arrive late; doc_update and user_update are not
     * listed and are dispatched at once.
     */
    public static final String PAGE_CHANGE = "page_change";
    public static final String USER_UPDATE = "user_update";
    public static final String DOC_ADD = "doc_add";
    public static final String DOC_DEL = "doc_del";
    public static final String PAGE_ADD = "page_add";
    public static final String PAGE_DEL = "page_del";
    public static final String DOC_UPDATE = "doc_update";

    /**
     * The *_trigger types are what this client sends and the plain types are what the matching
     * getObservableOfShape* streams listen for; with withLayer set, the request methods send
     * "s_"-prefixed variants of the trigger names instead of these constants.
     */
    public static final String SHAPE_ALL_REQ = "shape_all_req";
    public static final String SHAPE_ALL_RES = "shape_all_res";
    public static final String SHAPE_ADD_TRIGGER = "shape_add_trigger";
    public static final String SHAPE_ADD = "shape_add";
    public static final String SHAPE_DEL_TRIGGER = "shape_del_trigger";
    public static final String SHAPE_DEL = "shape_del";
    public static final String SHAPE_UPDATE_TRIGGER = "shape_update_trigger";
    public static final String SHAPE_UPDATE = "shape_update";
    public static final String SHAPE_LASER_TRIGGER = "shape_laser_trigger";
    public static final String SHAPE_LASER = "shape_laser";
    public static final String SHAPE_APPEND_TRIGGER = "shape_append_trigger";
    public static final String SHAPE_APPEND = "shape_append";

    /**
     * Outgoing counterparts of the doc, page and user update broadcasts above, sent by
     * requestDocAdd, requestDocUpdate, requestDocDel, requestPageChange and the requestUserUpdate
     * overloads.
     */
    public static final String DOC_ADD_TRIGGER = "doc_add_trigger";
    public static final String DOC_UPDATE_TRIGGER = "doc_update_trigger";
    public static final String DOC_DEL_TRIGGER = "doc_del_trigger";
    public static final String PAGE_CHANGE_TRIGGER = "page_change_trigger";
    public static final String USER_UPDATE_TRIGGER = "user_update_trigger";

    /**
     * page_add_trigger and page_del_trigger always carry doc_id "0"; notice_change_trigger is also
     * the type used by requestChatSticky for its sticky-message model.
     */
    public static final String PAGE_ADD_TRIGGER = "page_add_trigger";
    public static final String PAGE_DEL_TRIGGER = "page_del_trigger";
    public static final String NOTICE_CHANGE = "notice_change";
    public static final String NOTICE_CHANGE_TRIGGER = "notice_change_trigger";

    /**
     * speak_apply_req is both sent by requestStuSpeakApply and listened for by
     * getObservableOfStuSpeakApply; speak_apply_res is sent by responseStuSpeakApply and also
     * listened for by getObservableOfSpeakApplyRes.
     */
    public static final String SPEAK_APPLY_REQ = "speak_apply_req";
    public static final String SPEAK_APPLY_RES = "speak_apply_res";

    /**
     * Inbound only here: speak_apply_deny feeds getObservableOfStuSpeakApplyDeny and
     * speak_apply_res_result feeds getObservableOfSpeakApplyResResult, both as
     * LPResRoomMediaControlModel or LPResRoomStuSpeakApplyModel.
     */
    public static final String SPEAK_APPLY_DENY = "speak_apply_deny";
    public static final String SPEAK_APPLY_RES_RESULT = "speak_apply_res_result";

    /**
     * speak_invite_req is sent by sendSpeakInviteReq and is also the type
     * getObservableOfSpeakInvite listens for; speak_invite_res is sent by sendSpeakInviteRes and
     * heard by getObservableOfSpeakInviteRes.
     */
    public static final String SPEAK_INVITE_REQ = "speak_invite_req";
    public static final String SPEAK_INVITE_RES = "speak_invite_res";

    /**
     * Sent every 10 s by the heartbeat timer. Incoming frames of this type are not logged by
     * onMessage, and an unhandled one is dropped by dispatchMessage without the usual warning;
     * sendRawMessage also leaves outgoing heartbeats out of its logs.
     */
    public static final String HEART_BEAT = "heart_beat";

    /**
     * command_send is the common envelope for kick-out, throw-screen-stop, link feedback, answer
     * replies and the debug replies; the actual command travels inside data, either as
     * data.command_type or as the serialized model. command_receive feeds
     * getObservableOfCommandReceive as LPResRoomDebugModel.
     */
    public static final String COMMAND_SEND = "command_send";
    public static final String COMMAND_RECEIVE = "command_receive";

    /**
     * The plain types feed getObservableOfStudentDrawingAuth and getObservableOfStudentPPTAuth;
     * the trigger types are sent with an extra cache flag by requestStudentDrawingAuth and
     * requestStudentPPTAuth.
     */
    public static final String STUDENT_PAINT_SWITCH = "student_paint_switch";
    public static final String STUDENT_PAINT_SWITCH_TRIGGER = "student_paint_switch_trigger";
    public static final String STUDENT_AUTH_SWITCH = "student_auth_switch";
    public static final String STUDENT_AUTH_SWITCH_TRIGGER = "student_auth_switch_trigger";

    /**
     * media_remote_control_trigger is sent by requestMediaRemoteControlTrigger (never in mock or
     * push live), media_remote_control_res by sendRemoteControl, and the plain and deny types feed
     * the two remote-control streams.
     */
    public static final String MEDIA_REMOTE_CONTROL = "media_remote_control";
    public static final String MEDIA_REMOTE_CONTROL_RES = "media_remote_control_res";
    public static final String MEDIA_REMOTE_CONTROL_DENY = "media_remote_control_deny";
    public static final String MEDIA_REMOTE_CONTROL_TRIGGER = "media_remote_control_trigger";

    /**
     * The trigger types are sent by the requestClassStart and requestClassEnd overloads,
     * optionally with route "master"; class_start and class_end feed getObservableOfClassStart and
     * getObservableOfClassEnd.
     */
    public static final String CLASS_START = "class_start";
    public static final String CLASS_START_TRIGGER = "class_start_trigger";
    public static final String CLASS_END_TRIGGER = "class_end_trigger";
    public static final String CLASS_END = "class_end";

    /**
     * onMessage skips its debug log for every type beginning with "user_count", and
     * dispatchMessage does not report user_count_change to debugListener.
     */
    public static final String USER_COUNT_CHANGE = "user_count_change";
    public static final String USER_MORE_REQ = "user_more_req";
    public static final String USER_MORE_RES = "user_more_res";

    /**
     * Same request shape as broadcast_send (key, value, options), but requestCustomCastSend does
     * not go through isBroadcastOverLimit; both receive and cache replies are delivered through
     * Flowables with BUFFER backpressure.
     */
    public static final String CUSTOMCAST_SEND = "customcast_send";
    public static final String CUSTOMCAST_RECEIVE = "customcast_receive";
    public static final String CUSTOMCAST_CACHE_REQ = "customcast_cache_req";
    public static final String CUSTOMCAST_CACHE_RES = "customcast_cache_res";

    /**
     * broadcast_send also carries cloud record, award, turntable and class time payloads, and of
     * all these only requestBroadcastSend checks the rate limit. An incoming broadcast_receive is
     * buffered in mix mode only when its key is in bufferedBroadcastKeys.
     */
    public static final String BROADCAST_SEND = "broadcast_send";
    public static final String BROADCAST_RECEIVE = "broadcast_receive";
    public static final String BROADCAST_CACHE_REQ = "broadcast_cache_req";
    public static final String BROADCAST_CACHE_RES = "broadcast_cache_res";

    /**
     * gift_receive feeds getObservableOfGiftReceive; h5_snapshot_update feeds
     * getObservableOfSnapUpdate as a raw LPJsonModel.
     */
    public static final String GIFT_SEND = "gift_send";
    public static final String GIFT_RECEIVE = "gift_receive";
    public static final String H5_SNAPSHOT_UPDATE = "h5_snapshot_update";

    /**
     * h5_records_all_req is sent by requestH5RecordCache, with relation_class while broadcasting;
     * the all and add types arrive as raw LPJsonModel. class_switch_trigger is sent by
     * requestSwitchClass and class_switch feeds getObservableOfClassSwitch.
     */
    public static final String H5_RECORDS_ALL_REQ = "h5_records_all_req";
    public static final String H5_RECORDS_ALL_RES = "h5_records_all_res";
    public static final String H5_RECORDS_ADD = "h5_records_add";
    public static final String CLASS_SWITCH_TRIGGER = "class_switch_trigger";
    public static final String CLASS_SWITCH = "class_switch";
    public static final String BLOCKED_USER = "blocked_user";

    /**
     * Inbound only, parsed into LPRandomSelectValueModel by getObservableOfRandomSelect.
     */
    public static final String RANDOM_SELECT_RES = "random_select_res";

    /**
     * presenter_change_trigger is sent by requestSwitchPresenter with presenter_id;
     * presenter_change feeds getObservableOfPresenterChange.
     */
    public static final String PRESENTER_CHANGE = "presenter_change";
    public static final String PRESENTER_CLEAR = "presenter_clear";
    public static final String PRESENTER_CHANGE_TRIGGER = "presenter_change_trigger";

    /**
     * message_send_forbid_all feeds getObservableOfForbidAll and message_send_forbid feeds
     * getObservableOfForbidChat; the matching trigger types are added onto the serialized models
     * in requestForbidAll and requestForbidChat.
     */
    public static final String MESSAGE_SEND_FORBID_ALL = "message_send_forbid_all";
    public static final String MESSAGE_SEND_FORBID_ALL_TRIGGER = "message_send_forbid_all_trigger";
    public static final String MESSAGE_SEND_FORBID = "message_send_forbid";
    public static final String MESSAGE_SEND_FORBID_TRIGGER = "message_send_forbid_trigger";

    /**
     * get_forbid_list is sent by requestForbidList and its reply feeds getObservableOfForbidList.
     */
    public static final String GET_FORBID_LIST = "get_forbid_list";
    public static final String GET_FORBID_LIST_RES = "get_forbid_list_res";

    /**
     * Inbound only; feeds getObservableOfStandardLottery as LPLotteryResultModel.
     */
    public static final String STANDARD_LOTTERY_END = "standard_lottery_end";

    /**
     * message_send_forbid_all_req is sent by requestForbidChatAll with a group; its reply feeds
     * getObservableOfForbidChatAll.
     */
    public static final String MESSAGE_SEND_FORBID_ALL_REQ = "message_send_forbid_all_req";
    public static final String MESSAGE_SEND_FORBID_ALL_RES = "message_send_forbid_all_res";

    /**
     * media_publish_ext and media_republish_ext are buffered in mix mode; media_publish_deny and
     * media_publish_mix are not and arrive at once.
     */
    public static final String MEDIA_PUBLISH_EXT = "media_publish_ext";
    public static final String MEDIA_PUBLISH_EXT_TRIGGER = "media_publish_ext_trigger";
    public static final String MEDIA_REPUBLISH_EXT = "media_republish_ext";
    public static final String MEDIA_PUBLISH_DENY = "media_publish_deny";
    public static final String MEDIA_PUBLISH_MIX = "media_publish_mix";

    /**
     * bds_repaint_req is added onto the serialized LPReqBdsRepaintModel by requestBdsRepaint; the
     * reply feeds getObservableOfBdsRepaint.
     */
    public static final String BDS_REPAINT_REQ = "bds_repaint_req";
    public static final String BDS_REPAINT_RES = "bds_repaint_res";

    /**
     * media_publish, media_republish, answer_start, answer_end and answer_update are buffered in
     * mix mode; answer_pull_res is buffered too, while answer_rank_list_res is not.
     */
    public static final String MEDIA_PUBLISH = "media_publish";
    public static final String MEDIA_PUBLISH_TRIGGER = "media_publish_trigger";
    public static final String MEDIA_REPUBLISH = "media_republish";
    public static final String ANSWER_START = "answer_start";
    public static final String ANSWER_START_TRIGGER = "answer_start_trigger";
    public static final String ANSWER_END = "answer_end";
    public static final String ANSWER_END_TRIGGER = "answer_end_trigger";
    public static final String ANSWER_UPDATE = "answer_update";
    public static final String ANSWER_PULL_REQ = "answer_pull_req";
    public static final String ANSWER_PULL_RES = "answer_pull_res";
    public static final String ANSWER_RANK_LIST_REQ = "answer_rank_list_req";
    public static final String ANSWER_RANK_LIST_RES = "answer_rank_list_res";

    /**
     * Only attention_detection_alert is in bufferedMessageTypes; the start and end frames are
     * dispatched without delay even in mix mode.
     */
    public static final String ATTENTION_DETECTION_START_TRIGGER = "attention_detection_start_trigger";
    public static final String ATTENTION_DETECTION_START = "attention_detection_start";
    public static final String ATTENTION_DETECTION_REPORT = "attention_detection_report";
    public static final String ATTENTION_DETECTION_END = "attention_detection_end";
    public static final String ATTENTION_DETECTION_ALERT_TRIGGER = "attention_detection_alert_trigger";
    public static final String ATTENTION_DETECTION_ALERT = "attention_detection_alert";

    /**
     * quiz_start, quiz_end and quiz_solution are buffered in mix mode. quiz_submit and
     * quiz_submit_tosuper are sent by submitQuiz and submitQuizToSuper, while sendQuizSubmit sends
     * caller-built text without any of these constants.
     */
    public static final String QUIZ_START_TRIGGER = "quiz_start_trigger";
    public static final String QUIZ_START = "quiz_start";
    public static final String QUIZ_END = "quiz_end";
    public static final String QUIZ_END_TRIGGER = "quiz_end_trigger";
    public static final String QUIZ_SOLUTION = "quiz_solution";
    public static final String QUIZ_SUBMIT = "quiz_submit";
    public static final String QUIZ_SUBMIT_TOSUPER = "quiz_submit_tosuper";

    /**
     * pk_status_req and pk_vote_trigger carry user numbers; pk_status_res and pk_start both parse
     * into LPPKStatusModel, and pk_vote is reduced to its userList by getObservableOfPKVote.
     */
    public static final String PK_STATUS_REQ = "pk_status_req";
    public static final String PK_STATUS_RES = "pk_status_res";
    public static final String PK_START = "pk_start";
    public static final String PK_VOTE = "pk_vote";
    public static final String PK_VOTE_TRIGGER = "pk_vote_trigger";

    /**
     * The request types wrap an LPAttachDocModel under "doc"; each reply type feeds its own cached
     * Observable. These types start with "doc", so their raw replies also go to jsCommandSubject.
     */
    public static final String DOC_ATTACH_REQ = "doc_attach_req";
    public static final String DOC_ATTACH_RES = "doc_attach_res";
    public static final String DOC_DETACH_REQ = "doc_detach_req";
    public static final String DOC_DETACH_RES = "doc_detach_res";
    public static final String DOC_LIBRARY_LIST_REQ = "doc_library_list_req";
    public static final String DOC_LIBRARY_LIST_RES = "doc_library_list_res";

    //转播
    public static final String TRANSFER_CLASS_BEGIN_REQ = "transfer_class_begin_req";
    /**
     * The broadcast begin, status and end streams and requestBroadcastStart,
     * requestBroadcastStatus and requestBroadcastEnd use these transfer_class_* types, not
     * broadcast_send.
     */
    public static final String TRANSFER_CLASS_BEGIN_RES = "transfer_class_begin_res";
    public static final String TRANSFER_CLASS_STATUS_REQ = "transfer_class_status_req";
    public static final String TRANSFER_CLASS_STATUS_RES = "transfer_class_status_res";
    public static final String TRANSFER_CLASS_END_REQ = "transfer_class_end_req";
    public static final String TRANSFER_CLASS_END_RES = "transfer_class_end_res";

    /**
     * blocked_user_free_trigger is sent by requestBlockedUserFree only for a non-empty user
     * number; the _res type feeds getObservableOfBlockedUserFree as raw JSON.
     */
    public static final String BLOCKED_USER_FREE_TRIGGER = "blocked_user_free_trigger";
    public static final String BLOCKED_USER_FREE_TRIGGER_RES = "blocked_user_free_trigger_res";

    /**
     * Sent by requestBlockUserFreeAll without arguments; the reply is parsed as a plain
     * LPResRoomModel.
     */
    public static final String BLOCKED_USER_FREE_ALL_TRIGGER = "blocked_user_free_all_trigger";
    public static final String BLOCKED_USER_FREE_ALL_TRIGGER_RES = "blocked_user_free_all_trigger_res";

    /**
     * blocked_user_list_req is sent by requestBlockUserList and its reply feeds
     * getObservableOfBlockedUserList.
     */
    public static final String BLOCKED_USER_LIST_REQ = "blocked_user_list_req";
    public static final String BLOCKED_USER_LIST_RES = "blocked_user_list_res";

    /**
     * award_group_req carries group and group_name; award_group_info_req has no fields beyond
     * message_type and commonParams.
     */
    public static final String AWARD_GROUP_REQ = "award_group_req";
    public static final String AWARD_GROUP_RES = "award_group_res";
    public static final String AWARD_GROUP_INFO_REQ = "award_group_info_req";
    public static final String AWARD_GROUP_INFO_RES = "award_group_info_res";

    /**
     * group_info feeds getObservableOfGroupInfo (field userListInfoObservable), group_info_update
     * feeds userListInfoUpdate, and group_member_update feeds userListUpdate.
     */
    public static final String GROUP_INFO_REQ = "group_info_req";
    public static final String GROUP_INFO = "group_info";
    public static final String GROUP_INFO_UPDATE_TRIGGER = "group_info_update_trigger";
    public static final String GROUP_INFO_UPDATE = "group_info_update";
    public static final String GROUP_MEMBER_UPDATE_TRIGGER = "group_member_update_trigger";
    public static final String GROUP_MEMBER_UPDATE = "group_member_update";

    /**
     * Parsed into LPResRoomReloadModel, the same model used for webrtc_type_change.
     */
    public static final String ROOM_RELOAD = "room_reload";

    /**
     * my_gift_req is sent by requestMyGift and my_gift_res feeds getObservableOfMyGift.
     */
    public static final String MY_GIFT_REQ = "my_gift_req";
    public static final String MY_GIFT_RES = "my_gift_res";

    /**
     * command_lottery_begin feeds getObservableOfCommandLotteryStart and command_lottery_abort
     * feeds getObservableOfCommandLottery; command_lottery_hit_req carries the entered number.
     */
    public static final String MIX_SCREEN_CHANGE_TRIGGER = "mix_screen_change_trigger";
    public static final String COMMAND_LOTTERY_BEGIN = "command_lottery_begin";
    public static final String COMMAND_LOTTERY_ABORT = "command_lottery_abort";
    public static final String COMMAND_LOTTERY_HIT_REQ = "command_lottery_hit_req";
    public static final String COMMAND_LOTTERY_STATUS_REQ = "command_lottery_status_req";
    public static final String COMMAND_LOTTERY_STATUS_RES = "command_lottery_status_res";

    /**
     * quiz_req is sent by sendQuizReq with a user number; quiz_res arrives as raw LPJsonModel.
     */
    public static final String QUIZ_RES = "quiz_res";
    public static final String QUIZ_REQ = "quiz_req";

    /**
     * Sent by requestQuizSolution with quiz_id and the solution map converted to a JSON object.
     */
    public static final String QUIZ_SOLUTION_TRIGGER = "quiz_solution_trigger";

    /**
     * Parsed into LPResRoomReloadModel by getObservableOfWebrtcTypeChange.
     */
    public static final String WEBRTC_TYPE_CHANGE = "webrtc_type_change";

    /**
     * question_send_req, question_pub_trigger and question_pull_req are outgoing;
     * question_send_res, question_pub, question_pull_res and question_switch_forbid_res each feed
     * their own cached Observable.
     */
    public static final String QUESTION_SEND_REQ = "question_send_req";
    public static final String QUESTION_SEND_RES = "question_send_res";
    public static final String QUESTION_PUB_TRIGGER = "question_pub_trigger";
    public static final String QUESTION_PUB = "question_pub";
    public static final String QUESTION_PULL_REQ = "question_pull_req";
    public static final String QUESTION_PULL_RES = "question_pull_res";
    public static final String QUESTION_SWITCH_FORBID_RES = "question_switch_forbid_res";

    /**
     * The parent_room_quiz_res frame is turned into a List of LPQuizModel by parseQuizList before
     * it reaches subscribers of getObservableOfQuizInfo.
     */
    public static final String PARENT_ROOM_QUIZ_REQ = "parent_room_quiz_req";
    public static final String PARENT_ROOM_QUIZ_RES = "parent_room_quiz_res";

    /**
     * media_republish_trigger is set on the model by requestMediaRepublish; media_republish_deny
     * feeds getObservableOfMediaRepublishDeny. throw_screen_stop travels as data.command_type
     * inside a command_send frame.
     */
    public static final String MEDIA_REPUBLISH_TRIGGER = "media_republish_trigger";
    public static final String MEDIA_REPUBLISH_DENY = "media_republish_deny";
    public static final String THROW_SCREEN_STOP = "throw_screen_stop";

    /**
     * homework_add and homework_del feed Flowables built through LPFlowable; homework_sync_notice
     * arrives as raw LPJsonModel.
     */
    public static final String HOMEWORK_ADD = "homework_add";
    public static final String HOMEWORK_DEL = "homework_del";
    public static final String HOMEWORK_SYNC_NOTICE = "homework_sync_notice";

    /**
     * homework_all_req is added onto the serialized LPReqHomeworkAllModel; homework_del_trigger
     * carries the homework id and the caller's role type.
     */
    public static final String HOMEWORK_ALL_REQ = "homework_all_req";
    public static final String HOMEWORK_ALL_RES = "homework_all_res";
    public static final String HOMEWORK_ADD_TRIGGER = "homework_add_trigger";
    public static final String HOMEWORK_DEL_TRIGGER = "homework_del_trigger";
    /**
     * The constructor subscribes to both types at once and republishes them on BehaviorSubjects,
     * so these signals are captured even before any caller asks for the streams.
     */
    public static final String USER_ACTIVE_ADD = "user_active_add";
    public static final String USER_ACTIVE_REMOVE = "user_active_remove";

    /**
     * user_active_add_deny has its own lazily built Observable; the two trigger types are sent
     * with a user object built field by field.
     */
    public static final String USER_ACTIVE_ADD_DENY = "user_active_add_deny";
    public static final String USER_ACTIVE_ADD_TRIGGER = "user_active_add_trigger";
    public static final String USER_ACTIVE_REMOVE_TRIGGER = "user_active_remove_trigger";

    /**
     * roll_call_trigger carries duration and group, roll_call_finish carries group_id,
     * roll_call_res is the bare reply sent by responseRollCall, and roll_call_result_req asks for
     * roll_call_result.
     */
    public static final String ROLL_CALL = "roll_call";
    public static final String ROLL_CALL_TRIGGER = "roll_call_trigger";
    public static final String ROLL_CALL_FINISH = "roll_call_finish";
    public static final String ROLL_CALL_RESULT_REQ = "roll_call_result_req";
    public static final String ROLL_CALL_RESULT = "roll_call_result";
    public static final String ROLL_CALL_RES = "roll_call_res";

    /**
     * getObservableOfMixScreenChangeRes listens for the value held in MIX_SCREEN_CHANGE_RES, and
     * the two-argument requestMixScreenChange sends MIX_MAIN_SCREEN_REQ; mix_screen_change feeds
     * getObservableOfMixScreenChange.
     */
    public static final String MIX_SCREEN_CHANGE = "mix_screen_change";
    public static final String MIX_SCREEN_CHANGE_RES = "mix_main_screen_res";
    public static final String MIX_MAIN_SCREEN_REQ = "mix_main_screen_req";

    /**
     * check_support_req has no fields of its own; the reply feeds a Flowable of
     * LPResCheckSupportModel.
     */
    public static final String CHECK_SUPPORT_REQ = "check_support_req";
    public static final String CHECK_SUPPORT_RES = "check_support_res";

    /**
     * cloud_record_command_send carries a command string, which in this class is either
     * change_resolution (with a width and height value) or start_processing;
     * cloud_record_command_accept feeds getObservableOfCloudRecordStartProcessing.
     */
    public static final String CLOUD_RECORD_COMMAND_SEND = "cloud_record_command_send";
    public static final String CLOUD_RECORD_COMMAND_ACCEPT = "cloud_record_command_accept";

    /**
     * user_active_req is sent by requestUserActive; user_active_res parses into
     * LPResRoomActiveUserListModel.
     */
    public static final String USER_ACTIVE_REQ = "user_active_req";
    public static final String USER_ACTIVE_RES = "user_active_res";

    // 课堂切换
    public static final String CLASS_TYPE_CHANGE_TRIGGER = "class_type_change_trigger";
    //云端录制相关信令
    public static final String RECORD_SHAPE_CLEAN_REQ = "record_shape_clean_req";

    /**
     * Sent by requestCallService with user_number, class_id and user_id.
     */
    public static final String CALL_SERVICE_REQ = "call_service_req";

    // Study Room Mode
    public static final String STUDY_ROOM_CHANGE_TRIGGER = "study_room_change_trigger";
    /**
     * study_room_change_trigger carries the mode value from StudyRoomMode; study_room_change
     * arrives as raw LPJsonModel.
     */
    public static final String STUDY_ROOM_CHANGE = "study_room_change";
    // hand up
    public static final String STUDY_ROOM_HANG_UP_TRIGGER = "study_room_hang_up_trigger";
    /**
     * Sent with is_hang_up as 1 or 0 by requestHangUp.
     */
    public static final String STUDY_ROOM_HANG_UP = "study_room_hang_up";
    // active user status
    public static final String STUDY_ROOM_ACTIVE_USER_STATUS_REQ = "study_room_active_user_status_req";
    /**
     * The status request carries no fields; the reply is delivered as raw LPJsonModel.
     */
    public static final String STUDY_ROOM_ACTIVE_USER_STATUS_RES = "study_room_active_user_status_res";

    // study room status
    public static final String STUDY_ROOM_STATUS_REQ = "study_room_status_req";
    /**
     * Request and reply for the study room status, both handled as raw JSON.
     */
    public static final String STUDY_ROOM_STATUS_RES = "study_room_status_res";

    // 学习时长排名
    public static final String STUDY_ROOM_TIME_RANK_REQ = "study_room_time_rank_req";
    /**
     * The rank reply reaches getObservableOfStudyTimeRank as raw LPJsonModel.
     */
    public static final String STUDY_ROOM_TIME_RANK_RES = "study_room_time_rank_res";

    // 一对一逻辑
    public static final String STUDY_ROOM_TUTOR_APPLY_REQ = "study_room_tutor_apply_req"; // 申请
    /**
     * The _res type is sent by requestTutorApplyResult with tutor_state 1 or 0 and also listened
     * for by getObservableOfStudyRoomTutorApplyResult.
     */
    public static final String STUDY_ROOM_TUTOR_APPLY_RES = "study_room_tutor_apply_res"; // 接受或拒绝
    public static final String STUDY_ROOM_TUTOR_START_TRIGGER = "study_room_tutor_start_trigger";
    /**
     * study_room_tutor_start and study_room_tutor_end feed their own raw JSON Observables.
     */
    public static final String STUDY_ROOM_TUTOR_START = "study_room_tutor_start";
    public static final String STUDY_ROOM_TUTOR_END_TRIGGER = "study_room_tutor_end_trigger";
    public static final String STUDY_ROOM_TUTOR_END = "study_room_tutor_end";
    public static final String STUDY_ROOM_TUTOR_GROUP_REQ = "study_room_tutor_group_req"; // 一对一组队关系
    public static final String STUDY_ROOM_TUTOR_GROUP_RES = "study_room_tutor_group_res"; // 一对一组队关系 回调
    /**
     * Inbound only; feeds getObservableOfStudyRoomTutorClose.
     */
    public static final String STUDY_ROOM_PRIVATE_ROOM_CLOSE = "study_room_private_room_close";

    /**
     * The all-switch trigger sends both mirror flags as 1 or 0; the per-user trigger is added onto
     * a serialized LPMirrorModeModel; mirror_mode_switch and mirror_mode_list_res feed their
     * Observables.
     */
    public static final String MIRROR_MODE_SWITCH_ALL_TRIGGER = "mirror_mode_switch_all_trigger";
    public static final String MIRROR_MODE_SWITCH_TRIGGER = "mirror_mode_switch_trigger";
    public static final String MIRROR_MODE_SWITCH = "mirror_mode_switch";
    public static final String MIRROR_MODE_LIST_REQ = "mirror_mode_list_req";
    public static final String MIRROR_MODE_LIST_RES = "mirror_mode_list_res";

    /**
     * Each nullable stream field in this block is created on the first call of its getter and
     * reused afterwards; disconnect does not clear them, so a getter returns the same instance for
     * the life of this object.
     */
    public Observable<LPResRoomDocAllModel> docAllObservable;
    public Observable<LPJsonModel> blockedUserFreeObservable;
    public Observable<LPJsonModel> mixScreenChangeObservable;
    public Observable<LPJsonModel> homeworkSyncObservable;
    public Observable<LPResRoomModel> blockedUserFreeAllObservable;
    public Observable<LPResHomeworkAllModel> homeworkAllObservable;
    public Observable<LPResRoomCloudRecordStartProcessingModel> cloudRecordStartProcessingObservable;
    public Observable<LPResRoomDocAttachModel> docAttachObservable;
    public Observable<LPQuestionSendModel> questionSendObservable;
    public Observable<LPResRoomDocDetachModel> docDetachObservable;
    public Observable<LPQuestionPullResModel> questionPullResObservable;
    public Observable<LPMirrorModeModel> mirrorModeSwitchObservable;
    public Observable<LPResRoomDocLibraryListModel> docLibraryListObservable;
    public Observable<LPQuestionPubModel> questionPubObservable;
    public Observable<LPMirrorModeListModel> mirrorModeListObservable;
    /**
     * Fields typed Flowable are built with LPFlowable.create or with Flowable.create and BUFFER
     * backpressure, so bursts of these signals queue rather than being dropped while a subscriber
     * is slow.
     */
    public Flowable<LPResRoomDocAddModel> docAddFlowable;
    public Observable<LPQuestionForbidResModel> questionForbidResObservable;
    public Observable<LPPKStatusModel> pkStartObservable;
    public Flowable<LPResHomeworkAddModel> homeworkAddFlowable;
    public Observable<LPAnswerModel> answerStartObservable;
    public Observable<LPPKStatusModel> pkStatusObservable;
    public Flowable<LPResRoomDocDelModel> docDelFlowable;
    public Observable<LPAnswerEndModel> answerEndObservable;
    public Observable<LPPKStatusModel> pkVoteObservable;
    public Flowable<LPResHomeworkDelModel> homeworkDelFlowable;
    public Observable<LPAnswerModel> answerUpdateObservable;
    public Flowable<LPResCheckSupportModel> supportCheckFlowable;
    public Observable<LPJsonModel> answerPullResObservable;
    public Flowable<LPResRoomDocUpdateModel> docUpdateFlowable;
    public Observable<LPAnswerRankModel> answerRankObservable;
    public Flowable<LPResRoomPageChangeModel> pageChangeFlowable;
    // 是否启用信令调试
    public IDebugSignallingListener debugListener;
    public Observable<LPResRoomGiftReceiveModel> giftReceiveObservable;
    public Observable<LPResRoomGroupInfoModel> userListInfoObservable;
    public Observable<LPResRoomMyGiftModel> myGiftObservable;
    public Observable<LPResRoomGroupInfoModel> userListInfoUpdate;
    public Observable<LPResRoomShapeMultipleModel> shapeAllObservable;
    public Observable<LPResRoomGroupMemberModel> userListUpdate;
    public Flowable<LPResRoomShapeSingleModel> shapeAddFlowable;
    public Observable<LPJsonModel> attentionDetectionObservable;
    public Flowable<LPResRoomShapeDelModel> shapeDelFlowable;
    public Observable<LPAttentionEndModel> attentionEndObservable;
    public Flowable<LPResRoomShapeMultipleModel> shapeUpdateFlowable;
    public Observable<LPAttentionAlertModel> attentionAlertObservable;
    public Observable<LPResBdsRepaintModel> bdsRepaintObservable;
    /** 用于检查过滤消息是否超时的定时器 */
    public Disposable bufferTimer;
    public Flowable<LPResRoomShapeSingleModel> shapeAppendFlowable;
    public Observable<LPResRoomUserUpdateModel> userUpdateObservable;
    public Flowable<LPResRoomShapeSingleModel> shapeLaserFlowable;
    public Observable<LPResRoomReloadModel> roomReloadObservable;
    public Flowable<LPRoomDocPageModel> pageAddFlowable;
    public Observable<LPResRoomReloadModel> webrtcTypeChangeObservable;
    public Flowable<LPRoomDocPageModel> pageDelFlowable;
    public Observable<LPResRoomStuSpeakApplyModel> stuSpeakApplyObservable;
    /**
     * Maximum number of broadcast_send calls allowed inside BROADCAST_WINDOW_MS, taken from the
     * partner config in setPartnerConfig; the default 0 disables the check.
     */
    public int broadcastTriggerLimit;
    public Observable<LPResRoomStuSpeakApplyModel> stuSpeakApplyDenyObservable;
    /**
     * Millisecond timestamps of recent broadcast attempts. Created lazily by isBroadcastOverLimit,
     * pruned there on each call and cleared in disconnect.
     */
    public List<Long> broadcastSendTimes;
    public Flowable<LPJsonModel> broadcastCacheFlowable;
    public Observable<LPResRoomMediaControlModel> speakApplyResResultObservable;
    public Flowable<LPJsonModel> broadcastReceiveFlowable;
    public Observable<LPResRoomMediaControlModel> mediaRemoteControl;
    public Observable<LPGroupAwardModel> awardGroupObservable;
    public Flowable<LPJsonModel> customCastCacheFlowable;
    public Observable<LPResRoomMediaControlModel> mediaRemoteControlDeny;
    public Observable<LPGroupInfoAwardModel> awardGroupInfoObservable;
    public Flowable<LPJsonModel> customCastReceiveFlowable;
    public Observable<LPResRoomMediaControlModel> speakApplyResObservable;
    public Observable<LPRandomSelectValueModel> randomSelectObservable;
    public Flowable<LPMediaModel> mediaPublishFlowable;
    public Observable<LPRoomForbidChatModel> forbidChatObservable;
    public Observable<LPLotteryResultModel> standardLotteryObservable;
    public Flowable<LPMediaModel> mediaPublishExtFlowable;
    public Observable<LPRoomForbidChatAllModel> forbidChatAllObservable;
    public Observable<LPLotteryResultModel> commandLotteryAbortObservable;
    public Observable<LPMediaModel> mediaPublishMixObservable;
    public Observable<LPRoomForbidAllModel> forbidAllObservable;
    public Observable<LPCommandLotteryModel> commandLotteryStartObservable;
    public Observable<LPMediaModel> mediaPublishDeny;
    public Observable<LPResRoomDebugModel> commandReceiveObservable;
    public Observable<LPCommandLotteryModel> commandLotteryStatusObservable;
    public Flowable<LPMediaModel> mediaRepublishFlowable;
    /**
     * Subscription of the 10 s heartbeat; replaced on each Connected state and disposed on any
     * other state.
     */
    public Disposable heartBeatDisposable;
    public Observable<LPJsonModel> h5RecordAllObservable;
    public Flowable<LPMediaModel> mediaRepublishExtFlowable;
    /**
     * Extra key/value pairs merged into every object passed to sendRequest, and read for class_id
     * and user_id by sendQuizSubmitRaw. Only String, Boolean, Integer, Long and JsonObject values
     * are copied into requests; values of other types are skipped without notice.
     */
    public HashMap<String, Object> commonParams;
    public Observable<LPJsonModel> h5RecordAddObservable;
    public Observable<LPMediaModel> mediaRepublishDeny;
    public Observable<LPReRoomStudentAuthModel> studentDrawingAuthObservable;
    public Observable<LPJsonModel> snapUpdateObservable;
    public Observable<LPResRoomUserStateModel> userStateObservable;
    public Observable<LPResRoomStudentPPTAuthModel> studentPPTAuthObservable;
    public Observable<LPJsonModel> studyTimeRankObservable;
    public Observable<LPResRoomLoginModel> loginObservable;
    public Observable<LPJsonModel> quizStartObservable;
    public Observable<LPJsonModel> studyActiveUserStatusObservable;
    public Observable<LPResRoomLoginConflictModel> loginConflictObservable;
    public Observable<LPJsonModel> quizEndObservable;
    public Observable<LPJsonModel> studyHangUpObservable;
    public Observable<LPResRoomActiveUserListModel> userActiveObservable;
    public Observable<LPJsonModel> quizSolutionObservable;
    public Observable<LPJsonModel> studyRoomStatusObservable;
    public Observable<LPResRoomUserMoreModel> userMoreObservable;
    public Observable<LPJsonModel> quizResObservable;
    public Observable<LPJsonModel> studyRoomSwitchObservable;
    public Observable<LPResRoomUserCountModel> userCountChangeObservable;
    public Observable<List<LPQuizModel>> quizInfoObservable;
    public Observable<LPJsonModel> studyTutorApplyObservable;
    public Flowable<LPResRoomUserInModel> userInFlowable;
    public Observable<LPPresenterChangeModel> presenterChangeObservable;
    public Observable<LPJsonModel> studyTutorApplyResultObservable;
    public Flowable<LPResRoomUserOutModel> userOutFlowable;
    public Observable<LPSpeakInviteModel> speakInviteObservable;
    public Observable<LPJsonModel> studyTutorStartObservable;
    public Observable<LPRoomRollCallModel> rollCallObservable;
    public Observable<LPSpeakInviteConfirmModel> speakInviteResObservable;
    public Observable<LPJsonModel> studyTutorEndObservable;
    public Observable<LPRoomRollCallResultModel> rollCallResultObservable;
    public Observable<LPResRoomForbidListModel> forbidListObservable;
    public Observable<LPJsonModel> studyTutorGroupObservable;
    public Observable<LPResRoomClassSwitchModel> classSwitchObservable;
    public Observable<LPResRoomBlockedUserModel> blockedUserObservable;
    public Observable<LPJsonModel> studyTutorCloseObservable;
    public Observable<LPResRoomClassStartModel> classStartObservable;
    public Observable<LPBroadcastModel> broadcastBeginObservable;
    public Observable<LPResRoomClassEndModel> classEndObservable;
    public Observable<LPBroadcastModel> broadcastStatusObservable;
    public Observable<LPResRoomNoticeModel> noticeChangeObservable;
    public Observable<LPResRoomUserInModel> activeUserAddDenyObservable;
    public Observable<LPBroadcastModel> broadcastEndObservable;
    public Observable<LPResRoomNoticeModel> noticeObservable;
    public Observable<LPResRoomBlockedUserListMOdel> blockedUserListObservable;
    public Observable<LPJsonModel> mixScreenChangeResObservable;
    /** 缓存队列：所有待过滤的信令消息统一入队 */
    public Queue<BufferedMessage> bufferedMessages = new ConcurrentLinkedQueue<>();
    /**
     * Highest count of broadcast attempts seen inside one window, kept only for the debug log;
     * disconnect does not reset it.
     */
    public int maxMinuteCount = 0;
    // 定义需要过滤的信令消息类型集合
    public Set<String> bufferedMessageTypes = new HashSet<>(Arrays.asList(
        "quiz_start", "quiz_end", "quiz_solution",
        "shape_add", "shape_append", "shape_del", "shape_update", "shape_laser",
        "page_change", "doc_add", "doc_del", "page_add", "page_del",
        "media_publish_ext", "media_republish_ext", "media_publish", "media_republish",
        "answer_start", "answer_end", "answer_update", "answer_pull_res", "attention_detection_alert"
    ));
    // broadcast_receive 信令中 key 字段的白名单
    public Set<String> bufferedBroadcastKeys = new HashSet<>(Arrays.asList(
        "answer_start", "answer_end"
    ));
    /**
     * Consulted for mix mode, buffer time, the current user, broadcasting state, audition and the
     * mock/push live flags. requestAward casts it to LPSDKContextImpl, so it must be that class
     * whenever awards are sent.
     */
    public LPSDKContext sdkContext;
    // 执行js指令
    public PublishSubject<String> jsCommandSubject;
    // h5 播放模式切换
    public BehaviorSubject<LPResH5PlayModeChangeModel> playModeSubject;
    /**
     * BehaviorSubject, so a subscriber arriving late first receives the most recent
     * user_active_add model, then every later one.
     */
    public BehaviorSubject<LPResRoomUserInModel> activeUserAddSubject;
    /**
     * Same replay rule as activeUserAddSubject, for user_active_remove.
     */
    public BehaviorSubject<LPResRoomUserInModel> activeUserRemoveSubject;
    /**
     * Subscriptions made in the constructor that feed the two active-user subjects; both are
     * disposed in disconnect.
     */
    public Disposable activeUserAddDisposable;
    public Disposable activeUserRemoveDisposable;

    /**
     * Builds the subjects before subscribing, since the subscriptions push into them. The
     * active-user subscriptions begin here, so those two signal types are observed for the whole
     * life of the server rather than only after a getter call.
     */
    public LPRoomServerImpl(LPSDKContext sdkContext) {
        this.sdkContext = sdkContext;
        setClientName(LPRoomServerImpl.class.getSimpleName());
        // PublishSubject: subscribers see only the raw doc, page and user frames dispatched after
        // they subscribe; nothing is replayed.
        jsCommandSubject = PublishSubject.create();
        // getObservableOfPlayMode hands out this subject itself, so holders of it can push values
        // as well as observe them.
        playModeSubject = BehaviorSubject.create();
        activeUserAddSubject = BehaviorSubject.create();
        activeUserRemoveSubject = BehaviorSubject.create();
        // Each user_active_add model is pushed into activeUserAddSubject by emitActiveUserAdd.
        activeUserAddDisposable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomUserInModel.class, USER_ACTIVE_ADD))
                .subscribe(this::emitActiveUserAdd);
        // Each user_active_remove model is pushed into activeUserRemoveSubject by
        // emitActiveUserRemove.
        activeUserRemoveDisposable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomUserInModel.class, USER_ACTIVE_REMOVE))
                .subscribe(this::emitActiveUserRemove);
    }

    /**
     * Method-reference target for the constructor subscription; declared to throw Exception only
     * to fit the consumer signature.
     */
    private void emitActiveUserAdd(LPResRoomUserInModel userInModel) throws Exception {
        activeUserAddSubject.onNext(userInModel);
    }

    /**
     * Counterpart of emitActiveUserAdd for removals.
     */
    private void emitActiveUserRemove(LPResRoomUserInModel userInModel) throws Exception {
        activeUserRemoveSubject.onNext(userInModel);
    }

    /**
     * Cached Observable for the reply to requestDocLibraryList; because doc_library_list_res
     * starts with "doc", each raw reply is also forwarded to jsCommandSubject.
     */
    public Observable<LPResRoomDocLibraryListModel> getObservableOfDocLibraryList() {
        if (docLibraryListObservable == null) {
            docLibraryListObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomDocLibraryListModel.class, DOC_LIBRARY_LIST_RES));
        }
        return docLibraryListObservable;
    }

    /**
     * Cached Observable of gift_receive frames parsed into LPResRoomGiftReceiveModel.
     */
    public Observable<LPResRoomGiftReceiveModel> getObservableOfGiftReceive() {
        if (giftReceiveObservable == null) {
            giftReceiveObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomGiftReceiveModel.class, GIFT_RECEIVE));
        }
        return giftReceiveObservable;
    }

    /**
     * Runs the base disconnect first, then completes subjects, disposes the constructor
     * subscriptions and the buffer timer, drops the debug listener and clears the broadcast
     * window. Cached stream fields and queued buffered messages are not touched here.
     */
    @Override
    public void disconnect() {
        super.disconnect();
        // After completion, later onNext calls from dispatchMessage on this subject have no
        // effect, and current subscribers receive onComplete.
        if (jsCommandSubject != null) {
            jsCommandSubject.onComplete();
        }
        if (playModeSubject != null) {
            playModeSubject.onComplete();
        }
        if (activeUserAddSubject != null) {
            activeUserAddSubject.onComplete();
        }
        if (activeUserAddDisposable != null) {
            activeUserAddDisposable.dispose();
        }
        LPRxUtils.dispose(activeUserRemoveDisposable);
        // Nulling the field after disposal lets a later mix-mode message start a new timer in
        // onMessage, which only starts one when the field is null.
        LPRxUtils.dispose(bufferTimer);
        bufferTimer = null;

        debugListener = null;

        // Clearing restarts the rate window, so sends made before disconnect do not count against
        // the limit afterwards.
        if (broadcastSendTimes != null) {
            broadcastSendTimes.clear();
        }
    }

    /**
     * Cached Observable of login_res parsed into LPResRoomLoginModel, the reply to requestLogin.
     */
    public Observable<LPResRoomLoginModel> getObservableOfLogin() {
        if (loginObservable == null) {
            loginObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomLoginModel.class, LOGIN_RES));
        }
        return loginObservable;
    }

    /**
     * Tells the server to finish the roll call for the given group.
     */
    @Override
    public void endRollCall(int groupId) {
        JsonObject request = new JsonObject();
        request.addProperty("message_type", ROLL_CALL_FINISH);
        request.addProperty("group_id", groupId);
        sendRequest(request);
    }

    /**
     * Cached Observable of media_publish_mix; unlike media_publish, this type is not in
     * bufferedMessageTypes and is never delayed in mix mode.
     */
    public Observable<LPMediaModel> getObservableOfMediaPublishMix() {
        if (mediaPublishMixObservable == null) {
            mediaPublishMixObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, MEDIA_PUBLISH_MIX));
        }
        return mediaPublishMixObservable;
    }

    /**
     * Cached Observable for the reply to requestMyGift.
     */
    public Observable<LPResRoomMyGiftModel> getObservableOfMyGift() {
        if (myGiftObservable == null) {
            myGiftObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomMyGiftModel.class, MY_GIFT_RES));
        }
        return myGiftObservable;
    }

    /**
     * Returns the BehaviorSubject fed from the constructor's subscription; it is not created
     * lazily and stays the same object for the life of this server.
     */
    @Override
    public Observable<LPResRoomUserInModel> getObservableOfActiveUserAdd() {
        return activeUserAddSubject;
    }

    /**
     * Cached Observable of user_active_add_deny; denials are not routed through a subject like the
     * add and remove signals.
     */
    @Override
    public Observable<LPResRoomUserInModel> getObservableOfActiveUserAddDeny() {
        if (activeUserAddDenyObservable == null) {
            activeUserAddDenyObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomUserInModel.class, USER_ACTIVE_ADD_DENY));
        }
        return activeUserAddDenyObservable;
    }

    /**
     * Returns the BehaviorSubject fed from the constructor's user_active_remove subscription.
     */
    @Override
    public Observable<LPResRoomUserInModel> getObservableOfActiveUserRemove() {
        return activeUserRemoveSubject;
    }

    /**
     * answer_end is in bufferedMessageTypes, so in mix mode frames sent by other users reach this
     * stream only after the buffer time has passed.
     */
    @Override
    public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
        if (answerEndObservable == null) {
            answerEndObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPAnswerEndModel.class, ANSWER_END));
        }
        return answerEndObservable;
    }

    /**
     * answer_pull_res is buffered in mix mode like answer_end; subscribers get the whole frame as
     * raw LPJsonModel.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfAnswerPullRes() {
        if (answerPullResObservable == null) {
            answerPullResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, ANSWER_PULL_RES));
        }
        return answerPullResObservable;
    }

    /**
     * answer_rank_list_res is not buffered, so rank replies arrive at once even in mix mode.
     */
    @Override
    public Observable<LPAnswerRankModel> getObservableOfAnswerRankRes() {
        if (answerRankObservable == null) {
            answerRankObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPAnswerRankModel.class, ANSWER_RANK_LIST_RES));
        }
        return answerRankObservable;
    }

    /**
     * answer_start is buffered in mix mode, and a broadcast_receive frame with key answer_start is
     * buffered as well, so both routes for a started answer are delayed alike.
     */
    @Override
    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        if (answerStartObservable == null) {
            answerStartObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPAnswerModel.class, ANSWER_START));
        }
        return answerStartObservable;
    }

    /**
     * answer_update is buffered in mix mode.
     */
    @Override
    public Observable<LPAnswerModel> getObservableOfAnswerUpdate() {
        if (answerUpdateObservable == null) {
            answerUpdateObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPAnswerModel.class, ANSWER_UPDATE));
        }
        return answerUpdateObservable;
    }

    /**
     * attention_detection_alert is the only attention type buffered in mix mode.
     */
    @Override
    public Observable<LPAttentionAlertModel> getObservableOfAttentionAlert() {
        if (attentionAlertObservable == null) {
            attentionAlertObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPAttentionAlertModel.class, ATTENTION_DETECTION_ALERT));
        }
        return attentionAlertObservable;
    }

    /**
     * Listens for attention_detection_start, which is not buffered, so the start of detection can
     * overtake a buffered alert.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfAttentionDetection() {
        if (attentionDetectionObservable == null) {
            attentionDetectionObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, ATTENTION_DETECTION_START));
        }
        return attentionDetectionObservable;
    }

    /**
     * Cached Observable of attention_detection_end parsed into LPAttentionEndModel.
     */
    @Override
    public Observable<LPAttentionEndModel> getObservableOfAttentionEnd() {
        if (attentionEndObservable == null) {
            attentionEndObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPAttentionEndModel.class, ATTENTION_DETECTION_END));
        }
        return attentionEndObservable;
    }

    /**
     * Cached Observable for the reply to requestBdsRepaint.
     */
    @Override
    public Observable<LPResBdsRepaintModel> getObservableOfBdsRepaint() {
        if (bdsRepaintObservable == null) {
            bdsRepaintObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResBdsRepaintModel.class, BDS_REPAINT_RES));
        }
        return bdsRepaintObservable;
    }

    /**
     * Cached Observable of blocked_user frames.
     */
    @Override
    public Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser() {
        if (blockedUserObservable == null) {
            blockedUserObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomBlockedUserModel.class, BLOCKED_USER));
        }
        return blockedUserObservable;
    }

    /**
     * Replies to requestBlockedUserFree arrive here as raw LPJsonModel without being parsed into a
     * typed model.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfBlockedUserFree() {
        if (blockedUserFreeObservable == null) {
            blockedUserFreeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, BLOCKED_USER_FREE_TRIGGER_RES));
        }
        return blockedUserFreeObservable;
    }

    /**
     * Replies to requestBlockUserFreeAll are parsed only as the base LPResRoomModel.
     */
    @Override
    public Observable<LPResRoomModel> getObservableOfBlockedUserFreeAll() {
        if (blockedUserFreeAllObservable == null) {
            blockedUserFreeAllObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomModel.class, BLOCKED_USER_FREE_ALL_TRIGGER_RES));
        }
        return blockedUserFreeAllObservable;
    }

    /**
     * Cached Observable for the reply to requestBlockUserList.
     */
    @Override
    public Observable<LPResRoomBlockedUserListMOdel> getObservableOfBlockedUserList() {
        if (blockedUserListObservable == null) {
            blockedUserListObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomBlockedUserListMOdel.class, BLOCKED_USER_LIST_RES));
        }
        return blockedUserListObservable;
    }

    /**
     * Listens for transfer_class_begin_res, the reply type to requestBroadcastStart.
     */
    @Override
    public Observable<LPBroadcastModel> getObservableOfBroadcastBegin() {
        if (broadcastBeginObservable == null) {
            broadcastBeginObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPBroadcastModel.class, TRANSFER_CLASS_BEGIN_RES));
        }
        return broadcastBeginObservable;
    }

    /**
     * Built with Flowable.create and BUFFER backpressure, so cache replies queue in memory until
     * the subscriber requests them instead of being dropped.
     */
    @Override
    public Flowable<LPJsonModel> getObservableOfBroadcastCache() {
        if (broadcastCacheFlowable == null) {
            broadcastCacheFlowable = Flowable.create(new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, BROADCAST_CACHE_RES), BackpressureStrategy.BUFFER);
        }
        return broadcastCacheFlowable;
    }

    /**
     * Listens for transfer_class_end_res, the reply type to requestBroadcastEnd.
     */
    @Override
    public Observable<LPBroadcastModel> getObservableOfBroadcastEnd() {
        if (broadcastEndObservable == null) {
            broadcastEndObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPBroadcastModel.class, TRANSFER_CLASS_END_RES));
        }
        return broadcastEndObservable;
    }

    /**
     * broadcast_receive frames whose key is answer_start or answer_end are buffered in mix mode
     * before they reach this Flowable; other keys come through at once.
     */
    @Override
    public Flowable<LPJsonModel> getObservableOfBroadcastReceive() {
        if (broadcastReceiveFlowable == null) {
            broadcastReceiveFlowable = Flowable.create(new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, BROADCAST_RECEIVE), BackpressureStrategy.BUFFER);
        }
        return broadcastReceiveFlowable;
    }

    /**
     * Listens for transfer_class_status_res, the reply type to requestBroadcastStatus.
     */
    @Override
    public Observable<LPBroadcastModel> getObservableOfBroadcastStatus() {
        if (broadcastStatusObservable == null) {
            broadcastStatusObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPBroadcastModel.class, TRANSFER_CLASS_STATUS_RES));
        }
        return broadcastStatusObservable;
    }

    /**
     * Cached Observable of class_end parsed into LPResRoomClassEndModel.
     */
    @Override
    public Observable<LPResRoomClassEndModel> getObservableOfClassEnd() {
        if (classEndObservable == null) {
            classEndObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomClassEndModel.class, CLASS_END));
        }
        return classEndObservable;
    }

    /**
     * Cached Observable of class_start parsed into LPResRoomClassStartModel.
     */
    @Override
    public Observable<LPResRoomClassStartModel> getObservableOfClassStart() {
        if (classStartObservable == null) {
            classStartObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomClassStartModel.class, CLASS_START));
        }
        return classStartObservable;
    }

    /**
     * Cached Observable of class_switch frames.
     */
    @Override
    public Observable<LPResRoomClassSwitchModel> getObservableOfClassSwitch() {
        if (classSwitchObservable == null) {
            classSwitchObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomClassSwitchModel.class, CLASS_SWITCH));
        }
        return classSwitchObservable;
    }

    /**
     * Listens for cloud_record_command_accept, the type answering the cloud_record_command_send
     * requests.
     */
    @Override
    public Observable<LPResRoomCloudRecordStartProcessingModel> getObservableOfCloudRecordStartProcessing() {
        if (cloudRecordStartProcessingObservable == null) {
            cloudRecordStartProcessingObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomCloudRecordStartProcessingModel.class, CLOUD_RECORD_COMMAND_ACCEPT));
        }
        return cloudRecordStartProcessingObservable;
    }

    /**
     * Despite the general name, this stream carries command_lottery_abort frames only.
     */
    @Override
    public Observable<LPLotteryResultModel> getObservableOfCommandLottery() {
        if (commandLotteryAbortObservable == null) {
            commandLotteryAbortObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPLotteryResultModel.class, COMMAND_LOTTERY_ABORT));
        }
        return commandLotteryAbortObservable;
    }

    /**
     * Listens for command_lottery_begin.
     */
    @Override
    public Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStart() {
        if (commandLotteryStartObservable == null) {
            commandLotteryStartObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPCommandLotteryModel.class, COMMAND_LOTTERY_BEGIN));
        }
        return commandLotteryStartObservable;
    }

    /**
     * Listens for command_lottery_status_res, the reply type to requestCommandLotteryStatus.
     */
    @Override
    public Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStatus() {
        if (commandLotteryStatusObservable == null) {
            commandLotteryStatusObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPCommandLotteryModel.class, COMMAND_LOTTERY_STATUS_RES));
        }
        return commandLotteryStatusObservable;
    }

    /**
     * command_receive frames are parsed into LPResRoomDebugModel.
     */
    @Override
    public Observable<LPResRoomDebugModel> getObservableOfCommandReceive() {
        if (commandReceiveObservable == null) {
            commandReceiveObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomDebugModel.class, COMMAND_RECEIVE));
        }
        return commandReceiveObservable;
    }

    /**
     * Flowable with BUFFER backpressure for the reply to requestCustomCastCache.
     */
    @Override
    public Flowable<LPJsonModel> getObservableOfCustomCastCache() {
        if (customCastCacheFlowable == null) {
            customCastCacheFlowable = Flowable.create(new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, CUSTOMCAST_CACHE_RES), BackpressureStrategy.BUFFER);
        }
        return customCastCacheFlowable;
    }

    /**
     * Flowable with BUFFER backpressure for customcast_receive; these frames are never buffered by
     * mix mode.
     */
    @Override
    public Flowable<LPJsonModel> getObservableOfCustomCastReceive() {
        if (customCastReceiveFlowable == null) {
            customCastReceiveFlowable = Flowable.create(new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, CUSTOMCAST_RECEIVE), BackpressureStrategy.BUFFER);
        }
        return customCastReceiveFlowable;
    }

    /**
     * doc_add is buffered in mix mode and, starting with "doc", is also forwarded to
     * jsCommandSubject when it is finally dispatched, so the JS side sees it with the same delay.
     */
    @Override
    public Flowable<LPResRoomDocAddModel> getObservableOfDocAdd() {
        if (docAddFlowable == null) {
            docAddFlowable = LPFlowable.create(
                    new LPWSResponseEmitterFlowable<>(this, LPResRoomDocAddModel.class, DOC_ADD));
        }
        return docAddFlowable;
    }

    /**
     * Cached Observable for the reply to requestDocAll.
     */
    @Override
    public Observable<LPResRoomDocAllModel> getObservableOfDocAll() {
        if (docAllObservable == null) {
            docAllObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomDocAllModel.class, DOC_ALL_RES));
        }
        return docAllObservable;
    }

    /**
     * doc_del is buffered in mix mode and also forwarded to jsCommandSubject.
     */
    @Override
    public Flowable<LPResRoomDocDelModel> getObservableOfDocDel() {
        if (docDelFlowable == null) {
            docDelFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomDocDelModel.class, DOC_DEL));
        }
        return docDelFlowable;
    }

    /**
     * doc_update is not in bufferedMessageTypes, so updates can arrive before a buffered doc_add
     * for the same document.
     */
    @Override
    public Flowable<LPResRoomDocUpdateModel> getObservableOfDocUpdate() {
        if (docUpdateFlowable == null) {
            docUpdateFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomDocUpdateModel.class, DOC_UPDATE));
        }
        return docUpdateFlowable;
    }

    /**
     * Listens for message_send_forbid_all.
     */
    @Override
    public Observable<LPRoomForbidAllModel> getObservableOfForbidAll() {
        if (forbidAllObservable == null) {
            forbidAllObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPRoomForbidAllModel.class, MESSAGE_SEND_FORBID_ALL));
        }
        return forbidAllObservable;
    }

    /**
     * Listens for message_send_forbid, the per-user chat ban.
     */
    @Override
    public Observable<LPRoomForbidChatModel> getObservableOfForbidChat() {
        if (forbidChatObservable == null) {
            forbidChatObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPRoomForbidChatModel.class, MESSAGE_SEND_FORBID));
        }
        return forbidChatObservable;
    }

    /**
     * Listens for message_send_forbid_all_res, the reply type to requestForbidChatAll.
     */
    @Override
    public Observable<LPRoomForbidChatAllModel> getObservableOfForbidChatAll() {
        if (forbidChatAllObservable == null) {
            forbidChatAllObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPRoomForbidChatAllModel.class, MESSAGE_SEND_FORBID_ALL_RES));
        }
        return forbidChatAllObservable;
    }

    /**
     * Listens for get_forbid_list_res, the reply type to requestForbidList.
     */
    @Override
    public Observable<LPResRoomForbidListModel> getObservableOfForbidList() {
        if (forbidListObservable == null) {
            forbidListObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomForbidListModel.class, GET_FORBID_LIST_RES));
        }
        return forbidListObservable;
    }

    /**
     * Listens for award_group_res, the reply type to requestGroupAward.
     */
    @Override
    public Observable<LPGroupAwardModel> getObservableOfGroupAward() {
        if (awardGroupObservable == null) {
            awardGroupObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPGroupAwardModel.class, AWARD_GROUP_RES));
        }
        return awardGroupObservable;
    }

    /**
     * Backed by the field userListInfoObservable and fed by group_info frames.
     */
    @Override
    public Observable<LPResRoomGroupInfoModel> getObservableOfGroupInfo() {
        if (userListInfoObservable == null) {
            userListInfoObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomGroupInfoModel.class, GROUP_INFO));
        }
        return userListInfoObservable;
    }

    /**
     * Listens for award_group_info_res, the reply type to requestGroupInfoAward.
     */
    @Override
    public Observable<LPGroupInfoAwardModel> getObservableOfGroupInfoAward() {
        if (awardGroupInfoObservable == null) {
            awardGroupInfoObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPGroupInfoAwardModel.class, AWARD_GROUP_INFO_RES));
        }
        return awardGroupInfoObservable;
    }

    /**
     * Backed by the field userListInfoUpdate and fed by group_info_update frames.
     */
    @Override
    public Observable<LPResRoomGroupInfoModel> getObservableOfGroupInfoUpdate() {
        if (userListInfoUpdate == null) {
            userListInfoUpdate = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomGroupInfoModel.class, GROUP_INFO_UPDATE));
        }
        return userListInfoUpdate;
    }

    /**
     * Backed by the field userListUpdate and fed by group_member_update frames.
     */
    @Override
    public Observable<LPResRoomGroupMemberModel> getObservableOfGroupMemberUpdate() {
        if (userListUpdate == null) {
            userListUpdate = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomGroupMemberModel.class, GROUP_MEMBER_UPDATE));
        }
        return userListUpdate;
    }

    /**
     * h5_records_add frames arrive as raw LPJsonModel.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfH5RecordAdd() {
        if (h5RecordAddObservable == null) {
            h5RecordAddObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, H5_RECORDS_ADD));
        }
        return h5RecordAddObservable;
    }

    /**
     * Replies to requestH5RecordCache arrive as raw LPJsonModel.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfH5RecordAll() {
        if (h5RecordAllObservable == null) {
            h5RecordAllObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, H5_RECORDS_ALL_RES));
        }
        return h5RecordAllObservable;
    }

    /**
     * Flowable of homework_add frames, the broadcast that follows a requestHomeworkAdd.
     */
    @Override
    public Flowable<LPResHomeworkAddModel> getObservableOfHomeworkAddRes() {
        if (homeworkAddFlowable == null) {
            homeworkAddFlowable = LPFlowable.create(
                    new LPWSResponseEmitterFlowable<>(this,
                            LPResHomeworkAddModel.class, HOMEWORK_ADD));
        }
        return homeworkAddFlowable;
    }

    /**
     * Cached Observable for the reply to requestHomeworkAll.
     */
    @Override
    public Observable<LPResHomeworkAllModel> getObservableOfHomeworkAll() {
        if (homeworkAllObservable == null) {
            homeworkAllObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResHomeworkAllModel.class, HOMEWORK_ALL_RES));
        }
        return homeworkAllObservable;
    }

    /**
     * Flowable of homework_del frames.
     */
    @Override
    public Flowable<LPResHomeworkDelModel> getObservableOfHomeworkDel() {
        if (homeworkDelFlowable == null) {
            homeworkDelFlowable = LPFlowable.create(
                    new LPWSResponseEmitterFlowable<>(this,
                            LPResHomeworkDelModel.class, HOMEWORK_DEL));
        }
        return homeworkDelFlowable;
    }

    /**
     * homework_sync_notice frames arrive as raw LPJsonModel.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfHomeworkSync() {
        if (homeworkSyncObservable == null) {
            homeworkSyncObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, HOMEWORK_SYNC_NOTICE));
        }
        return homeworkSyncObservable;
    }

    /**
     * Returns the subject itself; it carries the raw frame text of every dispatched message whose
     * type starts with doc, page or user.
     */
    @Override
    public PublishSubject<String> getObservableOfJSCommandNotifier() {
        return jsCommandSubject;
    }

    /**
     * Cached Observable of login_conflict frames.
     */
    @Override
    public Observable<LPResRoomLoginConflictModel> getObservableOfLoginConfict() {
        if (loginConflictObservable == null) {
            loginConflictObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomLoginConflictModel.class, LOGIN_CONFLICT));
        }
        return loginConflictObservable;
    }

    /**
     * media_publish is buffered in mix mode, so publish events from other users reach this
     * Flowable after the buffer time.
     */
    @Override
    public Flowable<LPMediaModel> getObservableOfMedia() {
        if (mediaPublishFlowable == null) {
            mediaPublishFlowable = LPFlowable.create(
                    new LPWSResponseEmitterFlowable<>(this, LPMediaModel.class, MEDIA_PUBLISH));
        }
        return mediaPublishFlowable;
    }

    /**
     * media_publish_ext is buffered in mix mode like media_publish.
     */
    @Override
    public Flowable<LPMediaModel> getObservableOfMediaExt() {
        if (mediaPublishExtFlowable == null) {
            mediaPublishExtFlowable = LPFlowable.create(
                    new LPWSResponseEmitterFlowable<>(this, LPMediaModel.class, MEDIA_PUBLISH_EXT));
        }

        return mediaPublishExtFlowable;
    }

    /**
     * media_publish_deny is not buffered, so a denial can arrive before a buffered publish.
     */
    @Override
    public Observable<LPMediaModel> getObservableOfMediaPublishDeny() {
        if (mediaPublishDeny == null) {
            mediaPublishDeny = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, MEDIA_PUBLISH_DENY));
        }
        return mediaPublishDeny;
    }

    /**
     * Backed by the field mediaRemoteControl and fed by media_remote_control frames.
     */
    @Override
    public Observable<LPResRoomMediaControlModel> getObservableOfMediaRemoteControl() {
        if (mediaRemoteControl == null) {
            mediaRemoteControl = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomMediaControlModel.class, MEDIA_REMOTE_CONTROL));
        }
        return mediaRemoteControl;
    }

    /**
     * Backed by the field mediaRemoteControlDeny.
     */
    @Override
    public Observable<LPResRoomMediaControlModel> getObservableOfMediaRemoteControlDeny() {
        if (mediaRemoteControlDeny == null) {
            mediaRemoteControlDeny = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomMediaControlModel.class, MEDIA_REMOTE_CONTROL_DENY));
        }
        return mediaRemoteControlDeny;
    }

    /**
     * media_republish is buffered in mix mode.
     */
    @Override
    public Flowable<LPMediaModel> getObservableOfMediaRepublish() {
        if (mediaRepublishFlowable == null) {
            mediaRepublishFlowable = LPFlowable.create(
                    new LPWSResponseEmitterFlowable<>(this, LPMediaModel.class, MEDIA_REPUBLISH));
        }
        return mediaRepublishFlowable;
    }

    /**
     * media_republish_deny is not buffered.
     */
    @Override
    public Observable<LPMediaModel> getObservableOfMediaRepublishDeny() {
        if (mediaRepublishDeny == null) {
            mediaRepublishDeny = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, MEDIA_REPUBLISH_DENY));
        }
        return mediaRepublishDeny;
    }

    /**
     * media_republish_ext is buffered in mix mode.
     */
    @Override
    public Flowable<LPMediaModel> getObservableOfMediaRepublishExt() {
        if (mediaRepublishExtFlowable == null) {
            mediaRepublishExtFlowable = LPFlowable.create(
                    new LPWSResponseEmitterFlowable<>(this, LPMediaModel.class, MEDIA_REPUBLISH_EXT));
        }
        return mediaRepublishExtFlowable;
    }

    /**
     * Cached Observable for the reply to requestMirrorModeList.
     */
    @Override
    public Observable<LPMirrorModeListModel> getObservableOfMirrorModeList() {
        if (mirrorModeListObservable == null) {
            mirrorModeListObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMirrorModeListModel.class, MIRROR_MODE_LIST_RES));
        }
        return mirrorModeListObservable;
    }

    /**
     * Cached Observable of mirror_mode_switch frames.
     */
    @Override
    public Observable<LPMirrorModeModel> getObservableOfMirrorModeSwitch() {
        if (mirrorModeSwitchObservable == null) {
            mirrorModeSwitchObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMirrorModeModel.class, MIRROR_MODE_SWITCH));
        }
        return mirrorModeSwitchObservable;
    }

    /**
     * mix_screen_change frames arrive as raw LPJsonModel.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfMixScreenChange() {
        if (mixScreenChangeObservable == null) {
            mixScreenChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, MIX_SCREEN_CHANGE));
        }
        return mixScreenChangeObservable;
    }

    /**
     * Listens for the value of MIX_SCREEN_CHANGE_RES as raw LPJsonModel.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfMixScreenChangeRes() {
        if (mixScreenChangeResObservable == null) {
            mixScreenChangeResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, MIX_SCREEN_CHANGE_RES));
        }
        return mixScreenChangeResObservable;
    }

    /**
     * Replies to any requestNotice overload arrive here.
     */
    @Override
    public Observable<LPResRoomNoticeModel> getObservableOfNotice() {
        if (noticeObservable == null) {
            noticeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomNoticeModel.class, NOTICE_RES));
        }
        return noticeObservable;
    }

    /**
     * notice_change frames share LPResRoomNoticeModel with notice_res.
     */
    @Override
    public Observable<LPResRoomNoticeModel> getObservableOfNoticeChange() {
        if (noticeChangeObservable == null) {
            noticeChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomNoticeModel.class, NOTICE_CHANGE));
        }
        return noticeChangeObservable;
    }

    /**
     * pk_start frames parse into the same LPPKStatusModel as pk_status_res.
     */
    @Override
    public Observable<LPPKStatusModel> getObservableOfPKStart() {
        if (pkStartObservable == null) {
            pkStartObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPPKStatusModel.class, PK_START));
        }
        return pkStartObservable;
    }

    /**
     * Cached Observable for the reply to requestPKStatus.
     */
    @Override
    public Observable<LPPKStatusModel> getObservableOfPKStatus() {
        if (pkStatusObservable == null) {
            pkStatusObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPPKStatusModel.class, PK_STATUS_RES));
        }
        return pkStatusObservable;
    }

    /**
     * Only the raw pk_vote stream is cached; map runs on each call, so each call returns a new
     * Observable that turns every LPPKStatusModel into its userList.
     */
    @Override
    public Observable<List<LPVoteUserModel>> getObservableOfPKVote() {
        if (pkVoteObservable == null) {
            pkVoteObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPPKStatusModel.class, PK_VOTE));
        }
        return pkVoteObservable.map(lppkStatusModel -> lppkStatusModel.userList);
    }

    /**
     * page_add is buffered in mix mode and forwarded to jsCommandSubject.
     */
    @Override
    public Flowable<LPRoomDocPageModel> getObservableOfPageAdd() {
        if (pageAddFlowable == null) {
            pageAddFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPRoomDocPageModel.class, PAGE_ADD));
        }
        return pageAddFlowable;
    }

    /**
     * page_change is buffered in mix mode and forwarded to jsCommandSubject.
     */
    @Override
    public Flowable<LPResRoomPageChangeModel> getObservableOfPageChange() {
        if (pageChangeFlowable == null) {
            pageChangeFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomPageChangeModel.class, PAGE_CHANGE));
        }
        return pageChangeFlowable;
    }

    /**
     * page_del is buffered in mix mode and forwarded to jsCommandSubject.
     */
    @Override
    public Flowable<LPRoomDocPageModel> getObservableOfPageDel() {
        if (pageDelFlowable == null) {
            pageDelFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPRoomDocPageModel.class, PAGE_DEL));
        }
        return pageDelFlowable;
    }

    /**
     * Returns the BehaviorSubject itself, which replays the latest play mode to each new
     * subscriber.
     */
    @Override
    public BehaviorSubject<LPResH5PlayModeChangeModel> getObservableOfPlayMode() {
        return playModeSubject;
    }

    /**
     * Cached Observable of presenter_change frames.
     */
    @Override
    public Observable<LPPresenterChangeModel> getObservableOfPresenterChange() {
        if (presenterChangeObservable == null) {
            presenterChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPPresenterChangeModel.class, PRESENTER_CHANGE));
        }
        return presenterChangeObservable;
    }

    /**
     * Cached Observable of question_switch_forbid_res frames.
     */
    @Override
    public Observable<LPQuestionForbidResModel> getObservableOfQuestionForbidRes() {
        if (questionForbidResObservable == null) {
            questionForbidResObservable =
                    LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionForbidResModel.class, QUESTION_SWITCH_FORBID_RES));
        }
        return questionForbidResObservable;
    }

    /**
     * Cached Observable of question_pub, the broadcast following requestQuestionPub.
     */
    @Override
    public Observable<LPQuestionPubModel> getObservableOfQuestionPub() {
        if (questionPubObservable == null) {
            questionPubObservable =
                    LPObservable.create(new LPWSResponseEmitter<LPQuestionPubModel>(this, LPQuestionPubModel.class, QUESTION_PUB));
        }
        return questionPubObservable;
    }

    /**
     * Cached Observable for the reply to requestQuestionPullReq.
     */
    @Override
    public Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes() {
        if (questionPullResObservable == null) {
            questionPullResObservable =
                    LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionPullResModel.class, QUESTION_PULL_RES));
        }
        return questionPullResObservable;
    }

    /**
     * Cached Observable for the reply to requestQuestionSend.
     */
    @Override
    public Observable<LPQuestionSendModel> getObservableOfQuestionSendRes() {
        if (questionSendObservable == null) {
            questionSendObservable =
                    LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionSendModel.class, QUESTION_SEND_RES));
        }
        return questionSendObservable;
    }

    /**
     * quiz_end is buffered in mix mode.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfQuizEnd() {
        if (quizEndObservable == null) {
            quizEndObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, QUIZ_END));
        }
        return quizEndObservable;
    }

    /**
     * Caches the mapped stream, so each parent_room_quiz_res frame becomes a List of LPQuizModel
     * via parseQuizList; a frame without a usable list field makes the mapping throw into the
     * stream.
     */
    @Override
    public Observable<List<LPQuizModel>> getObservableOfQuizInfo() {
        if (quizInfoObservable == null) {
            quizInfoObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, PARENT_ROOM_QUIZ_RES))
                    .map(this::parseQuizList);
        }
        return quizInfoObservable;
    }

    /**
     * quiz_res frames arrive as raw LPJsonModel.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfQuizRes() {
        if (quizResObservable == null) {
            quizResObservable = LPObservable.create(new LPWSResponseEmitter<LPJsonModel>(this, LPJsonModel.class, QUIZ_RES));
        }
        return quizResObservable;
    }

    /**
     * quiz_solution is buffered in mix mode.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfQuizSolution() {
        if (quizSolutionObservable == null) {
            quizSolutionObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, QUIZ_SOLUTION));
        }
        return quizSolutionObservable;
    }

    /**
     * quiz_start is buffered in mix mode.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfQuizStart() {
        if (quizStartObservable == null) {
            quizStartObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, QUIZ_START));
        }
        return quizStartObservable;
    }

    /**
     * Cached Observable of random_select_res frames.
     */
    @Override
    public Observable<LPRandomSelectValueModel> getObservableOfRandomSelect() {
        if (randomSelectObservable == null) {
            randomSelectObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPRandomSelectValueModel.class, RANDOM_SELECT_RES));
        }
        return randomSelectObservable;
    }

    /**
     * Cached Observable of roll_call frames.
     */
    @Override
    public Observable<LPRoomRollCallModel> getObservableOfRollCall() {
        if (rollCallObservable == null) {
            rollCallObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPRoomRollCallModel.class, ROLL_CALL));
        }
        return rollCallObservable;
    }

    /**
     * Cached Observable of roll_call_result, the reply type to requestRollCallResult.
     */
    @Override
    public Observable<LPRoomRollCallResultModel> getObservableOfRollCallResult() {
        if (rollCallResultObservable == null) {
            rollCallResultObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPRoomRollCallResultModel.class, ROLL_CALL_RESULT));
        }
        return rollCallResultObservable;
    }

    /**
     * Cached Observable of room_reload frames.
     */
    @Override
    public Observable<LPResRoomReloadModel> getObservableOfRoomReload() {
        if (roomReloadObservable == null) {
            roomReloadObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomReloadModel.class, ROOM_RELOAD));
        }
        return roomReloadObservable;
    }

    /**
     * Passes true as the emitter's fourth argument, as the shape_all_res, shape_append, shape_del
     * and shape_update streams do; the shape_laser stream does not. shape_add is buffered in mix
     * mode.
     */
    @Override
    public Flowable<LPResRoomShapeSingleModel> getObservableOfShapeAdd() {
        if (shapeAddFlowable == null) {
            shapeAddFlowable = LPFlowable.create(
                    new LPWSResponseEmitterFlowable<>(this,
                            LPResRoomShapeSingleModel.class, SHAPE_ADD, true));
        }
        return shapeAddFlowable;
    }

    /**
     * Cached Observable for the reply to requestShapeAll; shape_all_res is not buffered, unlike
     * the single-shape types.
     */
    @Override
    public Observable<LPResRoomShapeMultipleModel> getObservableOfShapeAll() {
        if (shapeAllObservable == null) {
            shapeAllObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomShapeMultipleModel.class, SHAPE_ALL_RES, true));
        }
        return shapeAllObservable;
    }

    /**
     * shape_append is buffered in mix mode.
     */
    @Override
    public Flowable<LPResRoomShapeSingleModel> getObservableOfShapeAppend() {
        if (shapeAppendFlowable == null) {
            shapeAppendFlowable = LPFlowable.create(
                    new LPWSResponseEmitterFlowable<>(this,
                            LPResRoomShapeSingleModel.class, SHAPE_APPEND, true));
        }
        return shapeAppendFlowable;
    }

    /**
     * shape_del is buffered in mix mode.
     */
    @Override
    public Flowable<LPResRoomShapeDelModel> getObservableOfShapeDel() {
        if (shapeDelFlowable == null) {
            shapeDelFlowable = LPFlowable.create(
                    new LPWSResponseEmitterFlowable<>(this, LPResRoomShapeDelModel.class, SHAPE_DEL, true));
        }
        return shapeDelFlowable;
    }

    /**
     * Built without the fourth emitter argument used by the other shape streams; shape_laser is
     * still buffered in mix mode.
     */
    @Override
    public Flowable<LPResRoomShapeSingleModel> getObservableOfShapeLaser() {
        if (shapeLaserFlowable == null) {
            shapeLaserFlowable = LPFlowable.create(
                    new LPWSResponseEmitterFlowable<>(this,
                            LPResRoomShapeSingleModel.class, SHAPE_LASER));
        }
        return shapeLaserFlowable;
    }

    /**
     * shape_update is buffered in mix mode.
     */
    @Override
    public Flowable<LPResRoomShapeMultipleModel> getObservableOfShapeUpdate() {
        if (shapeUpdateFlowable == null) {
            shapeUpdateFlowable = LPFlowable.create(
                    new LPWSResponseEmitterFlowable<>(this,
                            LPResRoomShapeMultipleModel.class, SHAPE_UPDATE, true));
        }
        return shapeUpdateFlowable;
    }

    /**
     * Cached Observable of h5_snapshot_update frames.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfSnapUpdate() {
        if (snapUpdateObservable == null) {
            snapUpdateObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, H5_SNAPSHOT_UPDATE));
        }
        return snapUpdateObservable;
    }

    /**
     * Listens for speak_apply_res, the same type responseStuSpeakApply sends.
     */
    @Override
    public Observable<LPResRoomMediaControlModel> getObservableOfSpeakApplyRes() {
        if (speakApplyResObservable == null) {
            speakApplyResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomMediaControlModel.class, SPEAK_APPLY_RES));
        }
        return speakApplyResObservable;
    }

    /**
     * Cached Observable of speak_apply_res_result frames.
     */
    @Override
    public Observable<LPResRoomMediaControlModel> getObservableOfSpeakApplyResResult() {
        if (speakApplyResResultObservable == null) {
            speakApplyResResultObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomMediaControlModel.class, SPEAK_APPLY_RES_RESULT));
        }
        return speakApplyResResultObservable;
    }

    /**
     * Listens for speak_invite_req, the same type sendSpeakInviteReq sends.
     */
    @Override
    public Observable<LPSpeakInviteModel> getObservableOfSpeakInvite() {
        if (speakInviteObservable == null) {
            speakInviteObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPSpeakInviteModel.class, SPEAK_INVITE_REQ));
        }
        return speakInviteObservable;
    }

    /**
     * Listens for speak_invite_res, the same type sendSpeakInviteRes sends.
     */
    @Override
    public Observable<LPSpeakInviteConfirmModel> getObservableOfSpeakInviteRes() {
        if (speakInviteResObservable == null) {
            speakInviteResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPSpeakInviteConfirmModel.class, SPEAK_INVITE_RES));
        }
        return speakInviteResObservable;
    }

    /**
     * Cached Observable of standard_lottery_end frames.
     */
    @Override
    public Observable<LPLotteryResultModel> getObservableOfStandardLottery() {
        if (standardLotteryObservable == null) {
            standardLotteryObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPLotteryResultModel.class, STANDARD_LOTTERY_END));
        }
        return standardLotteryObservable;
    }

    /**
     * The live-mode check runs on every call before the cache: in mock or push live a new empty
     * Observable is returned and the field is left as it is, even if it was built earlier.
     */
    @Override
    public Observable<LPResRoomStuSpeakApplyModel> getObservableOfStuSpeakApply() {
        if (sdkContext.isMockLive() || sdkContext.isPushLive()) {
            return Observable.empty();
        }
        if (stuSpeakApplyObservable == null) {
            stuSpeakApplyObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomStuSpeakApplyModel.class, SPEAK_APPLY_REQ));
        }
        return stuSpeakApplyObservable;
    }

    /**
     * Cached Observable of speak_apply_deny frames.
     */
    @Override
    public Observable<LPResRoomStuSpeakApplyModel> getObservableOfStuSpeakApplyDeny() {
        if (stuSpeakApplyDenyObservable == null) {
            stuSpeakApplyDenyObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomStuSpeakApplyModel.class, SPEAK_APPLY_DENY));
        }
        return stuSpeakApplyDenyObservable;
    }

    /**
     * Listens for student_paint_switch.
     */
    @Override
    public Observable<LPReRoomStudentAuthModel> getObservableOfStudentDrawingAuth() {
        if (studentDrawingAuthObservable == null) {
            studentDrawingAuthObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPReRoomStudentAuthModel.class, STUDENT_PAINT_SWITCH));
        }
        return studentDrawingAuthObservable;
    }

    /**
     * Listens for student_auth_switch.
     */
    @Override
    public Observable<LPResRoomStudentPPTAuthModel> getObservableOfStudentPPTAuth() {
        if (studentPPTAuthObservable == null) {
            studentPPTAuthObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomStudentPPTAuthModel.class, STUDENT_AUTH_SWITCH));
        }
        return studentPPTAuthObservable;
    }

    /**
     * Reply to requestStudyActiveUserStatus, as raw JSON.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfStudyActiveUserStatus() {
        if (studyActiveUserStatusObservable == null) {
            studyActiveUserStatusObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, STUDY_ROOM_ACTIVE_USER_STATUS_RES));
        }
        return studyActiveUserStatusObservable;
    }

    /**
     * study_room_hang_up frames, as raw JSON.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfStudyHangUp() {
        if (studyHangUpObservable == null) {
            studyHangUpObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, STUDY_ROOM_HANG_UP));
        }
        return studyHangUpObservable;
    }

    /**
     * Reply to requestStudyRoomStatus, as raw JSON.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfStudyRoomStatus() {
        if (studyRoomStatusObservable == null) {
            studyRoomStatusObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, STUDY_ROOM_STATUS_RES));
        }
        return studyRoomStatusObservable;
    }

    /**
     * Listens for study_room_change.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfStudyRoomSwitch() {
        if (studyRoomSwitchObservable == null) {
            studyRoomSwitchObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, STUDY_ROOM_CHANGE));
        }
        return studyRoomSwitchObservable;
    }

    /**
     * Listens for study_room_tutor_apply_req, the same type requestTutorApply sends.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfStudyRoomTutorApply() {
        if (studyTutorApplyObservable == null) {
            studyTutorApplyObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, STUDY_ROOM_TUTOR_APPLY_REQ));
        }
        return studyTutorApplyObservable;
    }

    /**
     * Listens for study_room_tutor_apply_res, the same type requestTutorApplyResult sends.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfStudyRoomTutorApplyResult() {
        if (studyTutorApplyResultObservable == null) {
            studyTutorApplyResultObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, STUDY_ROOM_TUTOR_APPLY_RES));
        }
        return studyTutorApplyResultObservable;
    }

    /**
     * Listens for study_room_private_room_close.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfStudyRoomTutorClose() {
        if (studyTutorCloseObservable == null) {
            studyTutorCloseObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, STUDY_ROOM_PRIVATE_ROOM_CLOSE));
        }
        return studyTutorCloseObservable;
    }

    /**
     * Listens for study_room_tutor_end.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfStudyRoomTutorEnd() {
        if (studyTutorEndObservable == null) {
            studyTutorEndObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, STUDY_ROOM_TUTOR_END));
        }
        return studyTutorEndObservable;
    }

    /**
     * Reply to requestTutorGroup, as raw JSON.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfStudyRoomTutorGroup() {
        if (studyTutorGroupObservable == null) {
            studyTutorGroupObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, STUDY_ROOM_TUTOR_GROUP_RES));
        }
        return studyTutorGroupObservable;
    }

    /**
     * Listens for study_room_tutor_start.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfStudyRoomTutorStart() {
        if (studyTutorStartObservable == null) {
            studyTutorStartObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, STUDY_ROOM_TUTOR_START));
        }
        return studyTutorStartObservable;
    }

    /**
     * Reply to requestStudyTimeRank, as raw JSON.
     */
    @Override
    public Observable<LPJsonModel> getObservableOfStudyTimeRank() {
        if (studyTimeRankObservable == null) {
            studyTimeRankObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPJsonModel.class, STUDY_ROOM_TIME_RANK_RES));
        }
        return studyTimeRankObservable;
    }

    /**
     * Flowable for the reply to requestCheckSupport.
     */
    @Override
    public Flowable<LPResCheckSupportModel> getObservableOfSupportCheck() {
        if (supportCheckFlowable == null) {
            supportCheckFlowable = LPFlowable.create(
                    new LPWSResponseEmitterFlowable<>(this,
                            LPResCheckSupportModel.class, CHECK_SUPPORT_RES));
        }
        return supportCheckFlowable;
    }

    /**
     * Cached Observable for the reply to requestUserActive.
     */
    @Override
    public Observable<LPResRoomActiveUserListModel> getObservableOfUserActive() {
        if (userActiveObservable == null) {
            userActiveObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomActiveUserListModel.class, USER_ACTIVE_RES));
        }
        return userActiveObservable;
    }

    /**
     * user_count_change frames are not logged by onMessage and not reported to debugListener.
     */
    @Override
    public Observable<LPResRoomUserCountModel> getObservableOfUserCountChange() {
        if (userCountChangeObservable == null) {
            userCountChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomUserCountModel.class, USER_COUNT_CHANGE));
        }
        return userCountChangeObservable;
    }

    /**
     * Flowable with BUFFER backpressure; each user_in frame also goes raw to jsCommandSubject.
     */
    @Override
    public Flowable<LPResRoomUserInModel> getObservableOfUserIn() {
        if (userInFlowable == null) {
            userInFlowable = Flowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomUserInModel.class, USER_IN), BackpressureStrategy.BUFFER);
        }
        return userInFlowable;
    }

    /**
     * Cached Observable for the reply to requestUserMore.
     */
    @Override
    public Observable<LPResRoomUserMoreModel> getObservableOfUserMore() {
        if (userMoreObservable == null) {
            userMoreObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomUserMoreModel.class, USER_MORE_RES));
        }
        return userMoreObservable;
    }

    /**
     * Flowable with BUFFER backpressure; each user_out frame also goes raw to jsCommandSubject.
     */
    @Override
    public Flowable<LPResRoomUserOutModel> getObservableOfUserOut() {
        if (userOutFlowable == null) {
            userOutFlowable = Flowable.create(new LPWSResponseEmitterFlowable<>(this, LPResRoomUserOutModel.class, USER_OUT), BackpressureStrategy.BUFFER);
        }
        return userOutFlowable;
    }

    /**
     * Cached Observable for the reply to requestUserState.
     */
    @Override
    public Observable<LPResRoomUserStateModel> getObservableOfUserState() {
        if (userStateObservable == null) {
            userStateObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomUserStateModel.class, USER_STATE_RES));
        }
        return userStateObservable;
    }

    /**
     * user_update is not buffered and is forwarded to jsCommandSubject.
     */
    @Override
    public Observable<LPResRoomUserUpdateModel> getObservableOfUserUpdate() {
        if (userUpdateObservable == null) {
            userUpdateObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomUserUpdateModel.class, USER_UPDATE));
        }
        return userUpdateObservable;
    }

    /**
     * Cached Observable of webrtc_type_change frames.
     */
    @Override
    public Observable<LPResRoomReloadModel> getObservableOfWebrtcTypeChange() {
        if (webrtcTypeChangeObservable == null) {
            webrtcTypeChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomReloadModel.class, WEBRTC_TYPE_CHANGE));
        }
        return webrtcTypeChangeObservable;
    }

    /**
     * 统计一分钟内广播发送次数，超过配置的上限时返回 true
     */
    public final boolean isBroadcastOverLimit() {
        // With a limit of 0 nothing is recorded and every broadcast passes.
        if (broadcastTriggerLimit == 0) {
            return false;
        }
        if (broadcastSendTimes == null) {
            broadcastSendTimes = new ArrayList<>();
        }
        // Drops timestamps older than the window; equal to 60 000 ms old still counts, only
        // strictly older entries go.
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = broadcastSendTimes.iterator();
        while (iterator.hasNext()) {
            if (now - iterator.next() > BROADCAST_WINDOW_MS) {
                iterator.remove();
            }
        }
        // The current attempt is recorded before comparing, even if it is then refused, so
        // repeated refused attempts keep the window full. Example with limit 3 and entries at
        // now-70000, now-30000, now-10000: the first is pruned, now is added, size 3 is not above
        // 3 and the send passes; one more call within the window makes size 4 and is refused.
        broadcastSendTimes.add(System.currentTimeMillis());
        boolean overLimit = broadcastSendTimes.size() > broadcastTriggerLimit;
        // Tracks the largest window size seen, only for the debug line below.
        maxMinuteCount = Math.max(maxMinuteCount, broadcastSendTimes.size());
        LPLogger.d("braodcast", "_1minuteMaxCount " + maxMinuteCount);
        return overLimit;
    }

    /**
     * Requests the document library list; the reply arrives on getObservableOfDocLibraryList.
     */
    public void requestDocLibraryList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", DOC_LIBRARY_LIST_REQ);
        sendRequest(jsonObject);
    }

    /**
     * Called on each heartbeat tick; goes through sendRequest so commonParams ride along.
     */
    public final void sendHeartBeat() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", HEART_BEAT);
        sendRequest(jsonObject);
    }

    /**
     * Requests the current user's gifts; the reply arrives on getObservableOfMyGift.
     */
    public void requestMyGift() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", MY_GIFT_REQ);
        sendRequest(jsonObject);
    }

    /**
     * Polls the queue every 150 ms on RxJava's default computation scheduler for interval; a
     * buffered frame can therefore wait up to the buffer time plus one tick.
     */
    public final void startBufferTimer() {
        bufferTimer = Observable.interval(150L, TimeUnit.MILLISECONDS).subscribe(this::flushBufferedMessages);
    }

    /**
     * The first tick fires 10 s after subscribing; onBackpressureDrop discards ticks the main
     * thread has not yet taken, so heartbeats never queue up, and each tick sends heart_beat on
     * the Android main thread.
     */
    public final Disposable startHeartBeat() {
        return Flowable.interval(10L, TimeUnit.SECONDS).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHeartBeatTick);
    }

    /**
     * Synchronized on this, like flushBufferedMessages, so socket-thread dispatch and timer-thread
     * flushing never interleave. Expects each frame to be JSON with a string message_type field.
     */
    @Override
    public synchronized void onMessage(IBJNetworkClient client, String message) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(message);
        String messageType = jsonObject.get("message_type").getAsString();
        // Heartbeat and user_count* frames are frequent and are kept out of the debug log.
        if (!messageType.equals(HEART_BEAT) && !messageType.startsWith("user_count")) {
            LPLogger.d("RoomServer onMessage:", messageType + "::" + message);
        }
        // Mix mode is read from sdkContext on every frame, so switching it off takes effect on the
        // next incoming message.
        if (sdkContext.isMixModeOn()) {
            if (shouldBuffer(messageType, jsonObject)) {
                // BufferedMessage stamps the local arrival time; that stamp, not any server time,
                // decides when the frame is released.
                bufferedMessages.offer(new BufferedMessage(message, jsonObject));
                // The timer is started lazily by the first buffered frame and keeps running until
                // mix mode is left or disconnect is called.
                if (bufferTimer == null) {
                    startBufferTimer();
                }
            } else {
                // Frames that are not buffered skip the queue and are dispatched now, so they can
                // overtake older buffered frames.
                dispatchMessage(message, jsonObject);
            }
        } else {
            // Leaving mix mode: stop the timer, dispatch every queued frame in order, and only
            // then dispatch the new frame, so nothing buffered is lost or placed behind it.
            LPRxUtils.dispose(bufferTimer);
            while (bufferedMessages.peek() != null) {
                BufferedMessage bufferedMessage = bufferedMessages.poll();
                if (bufferedMessage != null) {
                    dispatchMessage(bufferedMessage.message, bufferedMessage.json);
                }
            }
            // Nulled so that re-entering mix mode starts a fresh timer.
            bufferTimer = null;
            dispatchMessage(message, jsonObject);
        }
    }

    /**
     * Connected starts a new heartbeat subscription; any other state disposes the current one if
     * it is still active.
     */
    @Override
    public void onStateChanged(IBJNetworkClient client, BJNetworkClientState state) {
        LPLogger.d(SERVER_NAME, "onStateChanged state=" + state);
        if (state == BJNetworkClientState.Connected) {
            heartBeatDisposable = startHeartBeat();
        } else {
            if (heartBeatDisposable != null && !heartBeatDisposable.isDisposed()) {
                heartBeatDisposable.dispose();
            }
        }
    }

    /**
     * Builds the user object field by field: type is the enum ordinal while end_type uses
     * getType(). Unlike requestRemoveActiveUser, group is also sent.
     */
    @Override
    public void requestAddActiveUser(IUserModel user) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", USER_ACTIVE_ADD_TRIGGER);
        JsonObject userJson = new JsonObject();
        userJson.addProperty("id", user.getUserId());
        userJson.addProperty("number", user.getNumber());
        userJson.addProperty("type", user.getType().ordinal());
        userJson.addProperty("name", user.getName());
        userJson.addProperty("avatar", user.getAvatar());
        userJson.addProperty("end_type", user.getEndType().getType());
        userJson.addProperty("group", user.getGroup());
        jsonObject.add("user", userJson);
        sendRequest(jsonObject);
    }

    /**
     * is_revoke and delay are passed through unchanged.
     */
    @Override
    public void requestAnswerEnd(boolean isRevoke, long delay) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", ANSWER_END_TRIGGER);
        jsonObject.addProperty("is_revoke", isRevoke);
        jsonObject.addProperty("delay", delay);
        sendRequest(jsonObject);
    }

    /**
     * id is left out when answerId is null or empty.
     */
    @Override
    public void requestAnswerPullReq(String answerId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", ANSWER_PULL_REQ);
        if (!TextUtils.isEmpty(answerId)) {
            jsonObject.addProperty("id", answerId);
        }
        sendRequest(jsonObject);
    }

    /**
     * Asks for the top entries of the answer rank, with the user's number and group.
     */
    @Override
    public void requestAnswerRankList(int top, String userNumber, int group) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", ANSWER_RANK_LIST_REQ);
        jsonObject.addProperty("top", top);
        jsonObject.addProperty("user_number", userNumber);
        jsonObject.addProperty("group", group);
        sendRequest(jsonObject);
    }

    /**
     * Sets messageType on the caller's model before serializing, so the model keeps the trigger
     * type after the call.
     */
    @Override
    public void requestAnswerStart(LPAnswerModel model) {
        model.messageType = ANSWER_START_TRIGGER;
        sendRequest(LPJsonUtils.toJsonObject(model));
    }

    /**
     * Same in-place change of messageType as requestAnswerStart.
     */
    @Override
    public void requestAttentionAlert(LPAttentionAlertModel model) {
        model.messageType = ATTENTION_DETECTION_ALERT_TRIGGER;
        sendRequest(LPJsonUtils.toJsonObject(model));
    }

    /**
     * Starts attention detection with the given timeout.
     */
    @Override
    public void requestAttentionDetection(long timeout) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", ATTENTION_DETECTION_START_TRIGGER);
        jsonObject.addProperty("timeout", timeout);
        sendRequest(jsonObject);
    }

    /**
     * attention_level is 1 when the user is not attentive and 0 when attentive.
     */
    @Override
    public void requestAttentionReport(boolean attentive, LPUserModel user) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", ATTENTION_DETECTION_REPORT);
        jsonObject.addProperty("attention_level", !attentive ? 1 : 0);
        jsonObject.add("user", LPJsonUtils.toJsonObject(user));
        sendRequest(jsonObject);
    }

    /**
     * Wraps the single recipient in a one-element list and delegates to the five-argument
     * requestAward.
     */
    @Override
    public void requestAward(String userId, String to, String awardType, HashMap<String, LPAwardUserInfo> recordAward) {
        List<String> toStudents = new ArrayList<>();
        toStudents.add(to);
        requestAward(userId, to, toStudents, awardType, recordAward);
    }

    /**
     * message_type is added onto the serialized model.
     */
    @Override
    public void requestBdsRepaint(LPReqBdsRepaintModel model) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", BDS_REPAINT_REQ);
        sendRequest(jsonObject);
    }

    /**
     * Frees all blocked users; the reply arrives on getObservableOfBlockedUserFreeAll.
     */
    @Override
    public void requestBlockUserFreeAll() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", BLOCKED_USER_FREE_ALL_TRIGGER);
        sendRequest(jsonObject);
    }

    /**
     * Requests the blocked user list.
     */
    @Override
    public void requestBlockUserList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", BLOCKED_USER_LIST_REQ);
        sendRequest(jsonObject);
    }

    /**
     * A null or empty number sends nothing.
     */
    @Override
    public void requestBlockedUserFree(String userNumber) {
        if (TextUtils.isEmpty(userNumber)) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", BLOCKED_USER_FREE_TRIGGER);
        jsonObject.addProperty("user_number", userNumber);
        sendRequest(jsonObject);
    }

    /**
     * Asks the server for the cached value under key; the reply arrives on
     * getObservableOfBroadcastCache.
     */
    @Override
    public void requestBroadcastCache(String key) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", BROADCAST_CACHE_REQ);
        jsonObject.addProperty("key", key);
        sendRequest(jsonObject);
    }

    /**
     * Ends the transfer with the given relation class.
     */
    @Override
    public void requestBroadcastEnd(String relationClass) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("relation_class", relationClass);
        jsonObject.addProperty("message_type", TRANSFER_CLASS_END_REQ);
        sendRequest(jsonObject);
    }

    /**
     * Sends only when isBroadcastOverLimit returns false; a refused send is logged with its key
     * and dropped, with nothing returned to the caller.
     */
    @Override
    public void requestBroadcastSend(String key, JsonElement value, boolean cache, boolean all) {
        if (!isBroadcastOverLimit()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("message_type", BROADCAST_SEND);
            jsonObject.addProperty("key", key);
            jsonObject.add("value", value);
            // options is parsed from lenient text; for example cache=true, all=false gives the
            // object {cache: true, all: false}.
            jsonObject.add("options", LPJsonUtils.jsonParser.parse("{cache: " + cache + ", all: " + all + "}"));
            sendRequest(jsonObject);
        } else {
            LPLogger.d("broadcast", "forbid key " + key);
        }
    }

    /**
     * Starts a transfer with the given relation class.
     */
    @Override
    public void requestBroadcastStart(String relationClass) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("relation_class", relationClass);
        jsonObject.addProperty("message_type", TRANSFER_CLASS_BEGIN_REQ);
        sendRequest(jsonObject);
    }

    /**
     * Asks for the transfer status.
     */
    @Override
    public void requestBroadcastStatus() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", TRANSFER_CLASS_STATUS_REQ);
        sendRequest(jsonObject);
    }

    /**
     * content is the first message serialized to JSON text, or an empty string when the list is
     * null or empty; the list itself is passed to the model alongside.
     */
    @Override
    public void requestChatSticky(List<IMessageModel> messages) {
        boolean isEmpty = messages == null || messages.size() == 0;
        sendRequest(LPJsonUtils.toJsonObject(new LPReqStickMessageModel(NOTICE_CHANGE_TRIGGER,
                isEmpty ? "" : LPJsonUtils.toJsonObject(messages.get(0)).toString(), messages, true)));
    }

    /**
     * Sends check_support_req with no fields beyond commonParams.
     */
    @Override
    public void requestCheckSupport() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", CHECK_SUPPORT_REQ);
        sendRequest(jsonObject);
    }

    /**
     * Plain class end, without route or direct_end.
     */
    @Override
    public void requestClassEnd() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", CLASS_END_TRIGGER);
        sendRequest(jsonObject);
    }

    /**
     * With routeToMaster the trigger carries route "master"; otherwise the three-argument overload
     * is used. In both paths the camera fields are sent only when ratio and quality are not -1 and
     * definition is non-null.
     */
    @Override
    public void requestClassStart(boolean routeToMaster, int cameraRatio, int cameraQuality, Map<String, Object> definition) {
        if (routeToMaster) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("message_type", CLASS_START_TRIGGER);
            jsonObject.addProperty("route", "master");
            if (cameraRatio != -1 && cameraQuality != -1 && definition != null) {
                jsonObject.addProperty("camera_ratio", cameraRatio);
                jsonObject.addProperty("camera_quality", cameraQuality);
                jsonObject.add("large_class_definition", LPJsonUtils.toJsonObject(definition));
            }
            sendRequest(jsonObject);
        } else {
            requestClassStart(cameraRatio, cameraQuality, definition);
        }
    }

    /**
     * Sends change_resolution for one user with width and height nested under value.
     */
    @Override
    public void requestCloudRecordChangeResolution(String userId, int width, int height) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", CLOUD_RECORD_COMMAND_SEND);
        jsonObject.addProperty("command", "change_resolution");
        jsonObject.addProperty("user_id", userId);
        JsonObject value = new JsonObject();
        value.addProperty("width", width);
        value.addProperty("height", height);
        jsonObject.add("value", value);
        sendRequest(jsonObject);
    }

    /**
     * Asks for the recorded shapes of the given class and user to be cleaned.
     */
    @Override
    public void requestCloudRecordShapeClean(String classId, String userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", RECORD_SHAPE_CLEAN_REQ);
        jsonObject.addProperty("class_id", classId);
        jsonObject.addProperty("user_id", userId);
        sendRequest(jsonObject);
    }

    /**
     * Sends start_processing; the acceptance arrives on getObservableOfCloudRecordStartProcessing.
     */
    @Override
    public void requestCloudRecordStartProcessing() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", CLOUD_RECORD_COMMAND_SEND);
        jsonObject.addProperty("command", "start_processing");
        sendRequest(jsonObject);
    }

    /**
     * Submits the entered lottery number.
     */
    @Override
    public void requestCommandLottery(String number) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", COMMAND_LOTTERY_HIT_REQ);
        jsonObject.addProperty("number", number);
        sendRequest(jsonObject);
    }

    /**
     * Asks for the command lottery status.
     */
    @Override
    public void requestCommandLotteryStatus() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", COMMAND_LOTTERY_STATUS_REQ);
        sendRequest(jsonObject);
    }

    /**
     * Asks for the cached custom-cast value under key.
     */
    @Override
    public void requestCustomCastCache(String key) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", CUSTOMCAST_CACHE_REQ);
        jsonObject.addProperty("key", key);
        sendRequest(jsonObject);
    }

    /**
     * Same body as requestBroadcastSend but without the rate limit check.
     */
    @Override
    public void requestCustomCastSend(String key, JsonElement value, boolean cache, boolean all) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", CUSTOMCAST_SEND);
        jsonObject.addProperty("key", key);
        jsonObject.add("value", value);
        jsonObject.add("options", LPJsonUtils.jsonParser.parse("{cache: " + cache + ", all: " + all + "}"));
        sendRequest(jsonObject);
    }

    /**
     * The model's id is removed before it is wrapped under doc.
     */
    @Override
    public void requestDocAdd(LPDocumentModel model) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", DOC_ADD_TRIGGER);
        JsonObject doc = LPJsonUtils.toJsonObject(model);
        doc.remove("id");
        jsonObject.add("doc", doc);
        sendRequest(jsonObject);
    }

    /**
     * relation_class is added only while broadcasting.
     */
    @Override
    public void requestDocAll() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", DOC_ALL_REQ);
        if (sdkContext.isBroadcasting()) {
            jsonObject.addProperty("relation_class", sdkContext.getBroadcastRoomId());
        }
        sendRequest(jsonObject);
    }

    /**
     * Deletes one document by id.
     */
    @Override
    public void requestDocDel(String docId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", DOC_DEL_TRIGGER);
        jsonObject.addProperty("doc_id", docId);
        sendRequest(jsonObject);
    }

    /**
     * The scrollTop parse only decides whether an error log entry is written when it is not
     * numeric; the request is sent in both cases.
     */
    @Override
    public void requestDocUpdate(LPResRoomDocUpdateModel model) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", DOC_UPDATE_TRIGGER);
        try {
            Float.parseFloat(model.docUpdateExtraModel.scrollTop);
        } catch (NumberFormatException e) {
            AliYunLogHelper.getInstance().addErrorLog("requestDocUpdate " + jsonObject);
        }
        sendRequest(jsonObject);
    }

    /**
     * Builds the forbid-all model from arguments and sends it with the trigger type.
     */
    @Override
    public void requestForbidAll(LPUserModel from, int group, int duration) {
        LPRoomForbidAllModel model = new LPRoomForbidAllModel();
        model.from = from;
        model.group = group;
        model.duration = duration;
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", MESSAGE_SEND_FORBID_ALL_TRIGGER);
        sendRequest(jsonObject);
    }

    /**
     * Duration is passed through as given in the model.
     */
    @Override
    public void requestForbidChat(LPUserModel from, LPUserModel to, long duration) {
        LPRoomForbidChatModel model = new LPRoomForbidChatModel();
        model.duration = duration;
        model.from = from;
        model.to = to;
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", MESSAGE_SEND_FORBID_TRIGGER);
        sendRequest(jsonObject);
    }

    /**
     * Requests the whole-group chat ban state for a group.
     */
    @Override
    public void requestForbidChatAll(int group) {
        LPLogger.d("******LPRoomServer", "requestForbidChatAll : " + group);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("group", group);
        jsonObject.addProperty("message_type", MESSAGE_SEND_FORBID_ALL_REQ);
        sendRequest(jsonObject);
    }

    /**
     * Requests the forbid list.
     */
    @Override
    public void requestForbidList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", GET_FORBID_LIST);
        sendRequest(jsonObject);
    }

    /**
     * Awards a group by number and name.
     */
    @Override
    public void requestGroupAward(int group, String groupName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", AWARD_GROUP_REQ);
        jsonObject.addProperty("group", group);
        jsonObject.addProperty("group_name", groupName);
        sendRequest(jsonObject);
    }

    /**
     * Asks for group award info.
     */
    @Override
    public void requestGroupInfoAward() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", AWARD_GROUP_INFO_REQ);
        sendRequest(jsonObject);
    }

    /**
     * Asks for group info; the reply arrives on getObservableOfGroupInfo.
     */
    @Override
    public void requestGroupInfoReq() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", GROUP_INFO_REQ);
        sendRequest(jsonObject);
    }

    /**
     * relation_class is added only while broadcasting.
     */
    @Override
    public void requestH5RecordCache(String docId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", H5_RECORDS_ALL_REQ);
        jsonObject.addProperty("doc_id", docId);
        if (sdkContext.isBroadcasting()) {
            jsonObject.addProperty("relation_class", sdkContext.getBroadcastRoomId());
        }
        sendRequest(jsonObject);
    }

    /**
     * is_hang_up is 1 for true and 0 for false.
     */
    @Override
    public void requestHangUp(boolean hangUp, String userNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", STUDY_ROOM_HANG_UP_TRIGGER);
        jsonObject.addProperty("user_number", userNumber);
        jsonObject.addProperty("is_hang_up", hangUp ? 1 : 0);
        sendRequest(jsonObject);
    }

    /**
     * The homework model is serialized under homework.
     */
    @Override
    public void requestHomeworkAdd(LPHomeworkModel model) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", HOMEWORK_ADD_TRIGGER);
        jsonObject.add("homework", LPJsonUtils.toJsonObject(model));
        sendRequest(jsonObject);
    }

    /**
     * message_type is added onto the serialized request model.
     */
    @Override
    public void requestHomeworkAll(LPReqHomeworkAllModel model) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", HOMEWORK_ALL_REQ);
        sendRequest(jsonObject);
    }

    /**
     * role is sent as the user type's getType value.
     */
    @Override
    public void requestHomeworkDel(String homeworkId, LPConstants.LPUserType role) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", HOMEWORK_DEL_TRIGGER);
        jsonObject.addProperty("homework_id", homeworkId);
        jsonObject.addProperty("role", role.getType());
        sendRequest(jsonObject);
    }

    /**
     * command_type is goback when goBack is set, else logout; not_block is 1 when block is false.
     * Example: goBack=false, block=true sends logout with not_block 0.
     */
    @Override
    public void requestKickOutUser(String to, boolean goBack, boolean block) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", COMMAND_SEND);
        jsonObject.addProperty("to", to);
        JsonObject data = new JsonObject();
        data.addProperty("command_type", goBack ? "goback" : "logout");
        data.addProperty("not_block", !block ? 1 : 0);
        jsonObject.add("data", data);
        sendRequest(jsonObject);
    }

    /**
     * Sets messageType on the caller's model in place before serializing.
     */
    @Override
    public void requestMediaPublish(LPMediaModel model) {
        model.messageType = MEDIA_PUBLISH_TRIGGER;
        sendRequest(LPJsonUtils.toJsonObject(model));
    }

    /**
     * Same in-place messageType change as requestMediaPublish.
     */
    @Override
    public void requestMediaPublishExt(LPMediaModel model) {
        model.messageType = MEDIA_PUBLISH_EXT_TRIGGER;
        sendRequest(LPJsonUtils.toJsonObject(model));
    }

    /**
     * Nothing is sent in mock or push live.
     */
    @Override
    public void requestMediaRemoteControlTrigger(LPResRoomMediaControlModel model) {
        if (!sdkContext.isMockLive() && !sdkContext.isPushLive()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
            jsonObject.addProperty("message_type", MEDIA_REMOTE_CONTROL_TRIGGER);
            sendRequest(jsonObject);
        }
    }

    /**
     * Same in-place messageType change as requestMediaPublish.
     */
    @Override
    public void requestMediaRepublish(LPMediaModel model) {
        model.messageType = MEDIA_REPUBLISH_TRIGGER;
        sendRequest(LPJsonUtils.toJsonObject(model));
    }

    /**
     * Both mirror flags are sent as 1 or 0 for all users.
     */
    @Override
    public void requestMirrorModeAllSwitch(boolean horizonMirrorMode, boolean verticalMirrorMode) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("horizon_mirror_mode", horizonMirrorMode ? 1 : 0);
        jsonObject.addProperty("vertical_mirror_mode", verticalMirrorMode ? 1 : 0);
        jsonObject.addProperty("message_type", MIRROR_MODE_SWITCH_ALL_TRIGGER);
        sendRequest(jsonObject);
    }

    @Override
    public void requestMirrorModeList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", MIRROR_MODE_LIST_REQ);
        sendRequest(jsonObject);
    }

    /**
     * isToAll is set false and both mirror flags become 1 or 0 before serialization.
     */
    @Override
    public void requestMirrorModeSwitch(String userNumber, String to, boolean horizonMirrorMode,
            boolean verticalMirrorMode) {
        LPMirrorModeModel model = new LPMirrorModeModel();
        model.isToAll = false;
        model.userNumber = userNumber;
        model.to = to;
        model.horizonMirrorMode = horizonMirrorMode ? 1 : 0;
        model.verticalMirrorMode = verticalMirrorMode ? 1 : 0;
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", MIRROR_MODE_SWITCH_TRIGGER);
        sendRequest(jsonObject);
    }

    /**
     * mix_template is sent as an empty string; the user is serialized whole.
     */
    @Override
    public void requestMixScreenChange(long classId, String mainScreenUid, String mainScreenMediaId, LPUserModel user) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", MIX_SCREEN_CHANGE_TRIGGER);
        jsonObject.addProperty("class_id", classId);
        jsonObject.addProperty("main_screen_uid", mainScreenUid);
        jsonObject.addProperty("main_screen_media_id", mainScreenMediaId);
        jsonObject.addProperty("mix_template", "");
        jsonObject.add("user", LPJsonUtils.toJsonObject(user));
        sendRequest(jsonObject);
    }

    /**
     * Plain notice request without group or sticky flag.
     */
    @Override
    public void requestNotice() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", NOTICE_REQ);
        sendRequest(jsonObject);
    }

    /**
     * Changes the notice content and link without a group.
     */
    @Override
    public void requestNoticeChange(String content, String link) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", NOTICE_CHANGE_TRIGGER);
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("link", link);
        sendRequest(jsonObject);
    }

    /**
     * Asks for PK status for a user.
     */
    @Override
    public void requestPKStatus(String userNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", PK_STATUS_REQ);
        jsonObject.addProperty("user_number", userNumber);
        sendRequest(jsonObject);
    }

    /**
     * Votes for voteUserNumber on behalf of userNumber.
     */
    @Override
    public void requestPKVote(String userNumber, String voteUserNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", PK_VOTE_TRIGGER);
        jsonObject.addProperty("user_number", userNumber);
        jsonObject.addProperty("vote_user_number", voteUserNumber);
        sendRequest(jsonObject);
    }

    /**
     * Targets doc_id "0" in every case.
     */
    @Override
    public void requestPageAdd() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", PAGE_ADD_TRIGGER);
        jsonObject.addProperty("doc_id", "0");
        sendRequest(jsonObject);
    }

    /**
     * For doc "0" the page number is also sent as page_id; for example docId "0" and page 3 sends
     * page 3 and page_id 3, while any other doc sends page only.
     */
    @Override
    public void requestPageChange(String docId, int page) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", PAGE_CHANGE_TRIGGER);
        jsonObject.addProperty("doc_id", docId);
        jsonObject.addProperty("page", page);
        if ("0".equals(docId)) {
            jsonObject.addProperty("page_id", page);
        }
        sendRequest(jsonObject);
    }

    /**
     * Deletes a page of doc "0" by page id.
     */
    @Override
    public void requestPageDel(int pageId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", PAGE_DEL_TRIGGER);
        jsonObject.addProperty("doc_id", "0");
        jsonObject.addProperty("page_id", pageId);
        sendRequest(jsonObject);
    }

    /**
     * Sets messageType on the caller's model in place.
     */
    @Override
    public void requestQuestionPub(LPQuestionPubTriggerModel model) {
        model.messageType = QUESTION_PUB_TRIGGER;
        sendRequest(LPJsonUtils.toJsonObject(model));
    }

    /**
     * is_self is sent only when it is 0 or 1; any other value, such as -1, leaves it out.
     */
    @Override
    public void requestQuestionPullReq(LPQuestionPullReqModel model) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", QUESTION_PULL_REQ);
        jsonObject.addProperty("page", model.page);
        jsonObject.addProperty("count_per_page", model.countPerPage);
        jsonObject.addProperty("status", model.status);
        jsonObject.addProperty("number", model.number);
        int isSelf = model.isSelf;
        if (isSelf == 0 || isSelf == 1) {
            jsonObject.addProperty("is_self", isSelf);
        }
        sendRequest(jsonObject);
    }

    /**
     * Reads the current user from sdkContext, which must be set; the from object carries no group.
     */
    @Override
    public void requestQuestionSend(String content) {
        LPUserModel currentUser = sdkContext.getCurrentUser();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", QUESTION_SEND_REQ);
        JsonObject from = new JsonObject();
        from.addProperty("id", currentUser.getUserId());
        from.addProperty("number", currentUser.getNumber());
        from.addProperty("type", currentUser.getType().ordinal());
        from.addProperty("name", currentUser.getName());
        from.addProperty("avatar", currentUser.getAvatar());
        from.addProperty("end_type", currentUser.getEndType().getType());
        jsonObject.add("from", from);
        jsonObject.addProperty("content", content);
        sendRequest(jsonObject);
    }

    /**
     * class_id is sent as a string and class_type as 1 or 0, always routed to master.
     */
    @Override
    public void requestQuickSwitchClass(boolean classType, long classId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", CLASS_TYPE_CHANGE_TRIGGER);
        jsonObject.addProperty("class_id", String.valueOf(classId));
        jsonObject.addProperty("class_type", classType ? 1 : 0);
        jsonObject.addProperty("route", "master");
        sendRequest(jsonObject);
    }

    /**
     * Ends the quiz by id.
     */
    @Override
    public void requestQuizEnd(String quizId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", QUIZ_END_TRIGGER);
        jsonObject.addProperty("quiz_id", quizId);
        sendRequest(jsonObject);
    }

    /**
     * Requests the parent room's quiz list; the reply arrives on getObservableOfQuizInfo.
     */
    @Override
    public void requestQuizInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", PARENT_ROOM_QUIZ_REQ);
        sendRequest(jsonObject);
    }

    /**
     * The solution map is converted to a JSON object.
     */
    @Override
    public void requestQuizSolution(String quizId, Map<String, Object> solution) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", QUIZ_SOLUTION_TRIGGER);
        jsonObject.addProperty("quiz_id", quizId);
        jsonObject.add("solution", LPJsonUtils.toJsonObject(solution));
        sendRequest(jsonObject);
    }

    /**
     * force_join is 1 or 0.
     */
    @Override
    public void requestQuizStart(String quizId, boolean forceJoin) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", QUIZ_START_TRIGGER);
        jsonObject.addProperty("quiz_id", quizId);
        jsonObject.addProperty("force_join", forceJoin ? 1 : 0);
        sendRequest(jsonObject);
    }

    /**
     * Sent as broadcast_send with all and cache on and status 1 or 0; it does not pass through
     * isBroadcastOverLimit.
     */
    @Override
    public void requestRecordCourse(boolean status, LPConstants.LPUserType operator, Map<String, Object> class_info) {
        LPCloudRecordModel model = new LPCloudRecordModel();
        model.options = new LPCloudRecordModel.LPRecordOptionModel();
        LPCloudRecordModel.LPRecordValueModel value = new LPCloudRecordModel.LPRecordValueModel();
        model.value = value;
        LPCloudRecordModel.LPRecordOptionModel options = model.options;
        options.all = true;
        options.cache = true;
        value.is_sdk = true;
        value.status = status ? 1 : 0;
        value.class_info = class_info;
        value.operator = operator;
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", BROADCAST_SEND);
        sendRequest(jsonObject);
    }

    /**
     * Same user fields as requestAddActiveUser except group.
     */
    @Override
    public void requestRemoveActiveUser(IUserModel user) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", USER_ACTIVE_REMOVE_TRIGGER);
        JsonObject userJson = new JsonObject();
        userJson.addProperty("id", user.getUserId());
        userJson.addProperty("number", user.getNumber());
        userJson.addProperty("type", user.getType().ordinal());
        userJson.addProperty("name", user.getName());
        userJson.addProperty("avatar", user.getAvatar());
        userJson.addProperty("end_type", user.getEndType().getType());
        jsonObject.add("user", userJson);
        sendRequest(jsonObject);
    }

    /**
     * Requests roll-call results for a class and group.
     */
    @Override
    public void requestRollCallResult(String classId, int groupId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", ROLL_CALL_RESULT_REQ);
        jsonObject.addProperty("class_id", classId);
        jsonObject.addProperty("group_id", groupId);
        sendRequest(jsonObject);
    }

    /**
     * Overload that defaults withLayer to false.
     */
    @Override
    public void requestShapeAdd(LPResRoomShapeSingleModel model, int hasAppend) {
        requestShapeAdd(model, hasAppend, false);
    }

    /**
     * Overload that defaults layer to an empty string and withLayer to false.
     */
    @Override
    public void requestShapeAll(String docId, int page) {
        requestShapeAll(docId, page, "", false);
    }

    /**
     * Overload that defaults withLayer to false.
     */
    @Override
    public void requestShapeAppendAdd(LPResRoomShapeSingleModel model) {
        requestShapeAppendAdd(model, false);
    }

    /**
     * Overload that defaults withLayer to false.
     */
    @Override
    public void requestShapeDel(LPResRoomShapeDelModel model) {
        requestShapeDel(model, false);
    }

    /**
     * Always sends the plain shape_laser_trigger type, without a layer option.
     */
    @Override
    public void requestShapeLaserUpdate(LPResRoomShapeSingleModel model) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", SHAPE_LASER_TRIGGER);
        sendRequest(jsonObject);
    }

    /**
     * Overload that defaults withLayer to false.
     */
    @Override
    public void requestShapeUpdate(LPResRoomShapeMultipleModel model) {
        requestShapeUpdate(model, false);
    }

    /**
     * Skipped in audition, mock live or push live; the user is serialized to text and parsed back
     * under from.
     */
    @Override
    public void requestStuSpeakApply(LPUserModel user) {
        if (!sdkContext.isAudition() && !sdkContext.isMockLive() && !sdkContext.isPushLive()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("from", LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(user)));
            jsonObject.addProperty("message_type", SPEAK_APPLY_REQ);
            sendRequest(jsonObject);
        }
    }

    /**
     * The cache flag is added next to the serialized model.
     */
    @Override
    public void requestStudentDrawingAuth(boolean cache, LPReRoomStudentAuthModel model) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", STUDENT_PAINT_SWITCH_TRIGGER);
        jsonObject.addProperty("cache", cache);
        sendRequest(jsonObject);
    }

    /**
     * The cache flag is added next to the serialized model.
     */
    @Override
    public void requestStudentPPTAuth(boolean cache, LPResRoomStudentPPTAuthModel model) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", STUDENT_AUTH_SWITCH_TRIGGER);
        jsonObject.addProperty("cache", cache);
        sendRequest(jsonObject);
    }

    /**
     * Requests the active user status of the study room.
     */
    @Override
    public void requestStudyActiveUserStatus() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", STUDY_ROOM_ACTIVE_USER_STATUS_REQ);
        sendRequest(jsonObject);
    }

    /**
     * status is the numeric study room mode value.
     */
    @Override
    public void requestStudyRoomChange(LPConstants.StudyRoomMode mode) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", STUDY_ROOM_CHANGE_TRIGGER);
        jsonObject.addProperty("status", mode.getStudyRoomModeValue());
        sendRequest(jsonObject);
    }

    /**
     * Requests the study room status.
     */
    @Override
    public void requestStudyRoomStatus() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", STUDY_ROOM_STATUS_REQ);
        sendRequest(jsonObject);
    }

    /**
     * Requests the study time rank.
     */
    @Override
    public void requestStudyTimeRank() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", STUDY_ROOM_TIME_RANK_REQ);
        sendRequest(jsonObject);
    }

    /**
     * target_class_id and group_id are sent only when withTarget is set; class ids are sent as
     * strings.
     */
    @Override
    public void requestSwitchClass(boolean withTarget, long targetClassId, int groupId, long switchTargetClassId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", CLASS_SWITCH_TRIGGER);
        if (withTarget) {
            jsonObject.addProperty("target_class_id", String.valueOf(targetClassId));
            jsonObject.addProperty("group_id", groupId);
        }
        jsonObject.addProperty("switch_target_class_id", String.valueOf(switchTargetClassId));
        sendRequest(jsonObject);
    }

    /**
     * Switches the presenter to the given id.
     */
    @Override
    public void requestSwitchPresenter(String presenterId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", PRESENTER_CHANGE_TRIGGER);
        jsonObject.addProperty("presenter_id", presenterId);
        sendRequest(jsonObject);
    }

    /**
     * throw_screen_stop goes as data.command_type inside a command_send frame.
     */
    @Override
    public void requestThrowScreenStop(String from, String to) {
        JsonObject jsonObject = new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("command_type", THROW_SCREEN_STOP);
        jsonObject.addProperty("message_type", COMMAND_SEND);
        jsonObject.add("data", data);
        jsonObject.addProperty("from", from);
        jsonObject.addProperty("to", to);
        sendRequest(jsonObject);
    }

    /**
     * Sent as broadcast_send under key turntable_publish with cache and all on, without the rate
     * limit check.
     */
    @Override
    public void requestTurntable(LPTurntableModel model) {
        JsonObject options = new JsonObject();
        options.addProperty("cache", Boolean.TRUE);
        options.addProperty("all", Boolean.TRUE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", BROADCAST_SEND);
        jsonObject.add("options", options);
        jsonObject.addProperty("key", "turntable_publish");
        jsonObject.add("value", LPJsonUtils.toJsonObject(model));
        sendRequest(jsonObject);
    }

    /**
     * Sends a tutor application from one user to another.
     */
    @Override
    public void requestTutorApply(String from, String to) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", STUDY_ROOM_TUTOR_APPLY_REQ);
        jsonObject.addProperty("from", from);
        jsonObject.addProperty("to", to);
        sendRequest(jsonObject);
    }

    /**
     * tutor_state is 1 when accepted and 0 when refused.
     */
    @Override
    public void requestTutorApplyResult(String from, String to, boolean accept) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", STUDY_ROOM_TUTOR_APPLY_RES);
        jsonObject.addProperty("from", from);
        jsonObject.addProperty("to", to);
        jsonObject.addProperty("tutor_state", accept ? 1 : 0);
        sendRequest(jsonObject);
    }

    /**
     * Ends the tutor session by id.
     */
    @Override
    public void requestTutorEnd(String tutorId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", STUDY_ROOM_TUTOR_END_TRIGGER);
        jsonObject.addProperty("tutor_id", tutorId);
        sendRequest(jsonObject);
    }

    /**
     * Requests the tutor group relations.
     */
    @Override
    public void requestTutorGroup() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", STUDY_ROOM_TUTOR_GROUP_REQ);
        sendRequest(jsonObject);
    }

    /**
     * Starts a tutor session between two users.
     */
    @Override
    public void requestTutorStart(String from, String to) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", STUDY_ROOM_TUTOR_START_TRIGGER);
        jsonObject.addProperty("from", from);
        jsonObject.addProperty("to", to);
        sendRequest(jsonObject);
    }

    /**
     * Requests the active user list.
     */
    @Override
    public void requestUserActive() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", USER_ACTIVE_REQ);
        sendRequest(jsonObject);
    }

    /**
     * group is sent only when it is 0 or more, so a negative group asks without a group filter.
     */
    @Override
    public void requestUserMore(int count, int group) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", USER_MORE_REQ);
        jsonObject.addProperty("count", count);
        if (group >= 0) {
            jsonObject.addProperty("group", group);
        }
        sendRequest(jsonObject);
    }

    /**
     * Requests one user's state by number.
     */
    @Override
    public void requestUserState(String userNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", USER_STATE_REQ);
        jsonObject.addProperty("user_number", userNumber);
        sendRequest(jsonObject);
    }

    /**
     * Sends nothing when both states are None; otherwise only non-None states are put in user and
     * listed in update_keys. Example: audio set and video None gives update_keys ["audio_state"]
     * and a user object holding only audio_state.
     */
    @Override
    public void requestUserUpdate(String classId, String userNumber, LPConstants.MediaState audioState, LPConstants.MediaState videoState) {
        LPConstants.MediaState none = LPConstants.MediaState.None;
        if (audioState == none && videoState == none) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", USER_UPDATE_TRIGGER);
        jsonObject.addProperty("class_id", classId);
        jsonObject.addProperty("user_number", userNumber);
        Map<String, Object> user = new HashMap<>();
        if (audioState != none) {
            user.put("audio_state", audioState.getState());
        }
        if (videoState != none) {
            user.put("video_state", videoState.getState());
        }
        List<String> updateKeys = new ArrayList<>();
        if (user.containsKey("audio_state")) {
            updateKeys.add("audio_state");
        }
        if (user.containsKey("video_state")) {
            updateKeys.add("video_state");
        }
        jsonObject.add("update_keys", LPJsonUtils.toJsonArray(updateKeys));
        jsonObject.add("user", LPJsonUtils.toJsonObject(user));
        sendRequest(jsonObject);
    }

    /**
     * The model is serialized to text and parsed back before being nested under data.
     */
    @Override
    public void responseCommandSendLinkInfo(LPRoomDebugDataLinkInfoModel model, String from, String to) {
        JsonObject jsonObject = new JsonObject();
        JsonElement data = LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(model));
        jsonObject.addProperty("message_type", COMMAND_SEND);
        jsonObject.addProperty("from", from);
        jsonObject.addProperty("to", to);
        jsonObject.add("data", data);
        sendRequest(jsonObject);
    }

    /**
     * Same envelope as the link info reply, with the log info model as data.
     */
    @Override
    public void responseCommandSendLogInfo(LPDebugLogInfoModel model, String from, String to) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(model)));
        jsonObject.addProperty("message_type", COMMAND_SEND);
        jsonObject.addProperty("from", from);
        jsonObject.addProperty("to", to);
        sendRequest(jsonObject);
    }

    /**
     * Same envelope as the link info reply, with runtime info as data.
     */
    @Override
    public void responseCommandSendRuntimeInfo(LPRoomDebugDataRuntimeInfoModel model, String from, String to) {
        JsonObject jsonObject = new JsonObject();
        JsonElement data = LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(model));
        jsonObject.addProperty("message_type", COMMAND_SEND);
        jsonObject.addProperty("from", from);
        jsonObject.addProperty("to", to);
        jsonObject.add("data", data);
        sendRequest(jsonObject);
    }

    /**
     * Same envelope as the link info reply, with the settings model as data.
     */
    @Override
    public void responseCommandSendSettings(LPRoomDebugDataModel model, String from, String to) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(model)));
        jsonObject.addProperty("message_type", COMMAND_SEND);
        jsonObject.addProperty("from", from);
        jsonObject.addProperty("to", to);
        sendRequest(jsonObject);
    }

    /**
     * Answers a roll call with a bare roll_call_res.
     */
    @Override
    public void responseRollCall() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", ROLL_CALL_RES);
        sendRequest(jsonObject);
    }

    /**
     * speak_state is 0 when agreeing and 1 when refusing; nothing is sent in mock or push live.
     */
    @Override
    public void responseStuSpeakApply(LPUserModel user, boolean agree) {
        if (!sdkContext.isMockLive() && !sdkContext.isPushLive()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("user", LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(user)));
            if (agree) {
                jsonObject.addProperty("speak_state", 0);
            } else {
                jsonObject.addProperty("speak_state", 1);
            }
            jsonObject.addProperty("message_type", SPEAK_APPLY_RES);
            sendRequest(jsonObject);
        }
    }

    /**
     * The answer model goes under data in a command_send envelope.
     */
    @Override
    public void sendAnswerResponse(LPReRoomAnswerSendModel model, String from, String to) {
        JsonObject jsonObject = new JsonObject();
        JsonObject data = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", COMMAND_SEND);
        jsonObject.add("data", data);
        jsonObject.addProperty("from", from);
        jsonObject.addProperty("to", to);
        sendRequest(jsonObject);
    }

    /**
     * Sent as broadcast_send under key class_time without options and without the rate limit
     * check; value is parsed from text, e.g. start 100 and end 200 give {start: 100, end: 200}.
     */
    @Override
    public void sendClassTime(long start, long end) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", BROADCAST_SEND);
        jsonObject.addProperty("key", "class_time");
        jsonObject.add("value", LPJsonUtils.jsonParser.parse("{start: " + start + ", end: " + end + "}"));
        sendRequest(jsonObject);
    }

    /**
     * Parses caller JSON text and sends it through sendRequest, so commonParams are added.
     */
    @Override
    public void sendCommonRequest(String json) {
        sendRequest(LPJsonUtils.toJsonObject(json));
    }

    /**
     * Requests quiz state for a user number.
     */
    @Override
    public void sendQuizReq(String userNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", QUIZ_REQ);
        jsonObject.addProperty("user_number", userNumber);
        sendRequest(jsonObject);
    }

    /**
     * Delegates to sendQuizSubmitRaw, which edits the text directly instead of going through
     * sendRequest.
     */
    @Override
    public void sendQuizSubmit(String json) {
        sendQuizSubmitRaw(json);
    }

    /**
     * audio_on and video_on are sent as booleans.
     */
    @Override
    public void sendRemoteControl(String userId, boolean audioOn, boolean videoOn) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", MEDIA_REMOTE_CONTROL_RES);
        jsonObject.addProperty("user_id", userId);
        jsonObject.addProperty("audio_on", audioOn);
        jsonObject.addProperty("video_on", videoOn);
        sendRequest(jsonObject);
    }

    /**
     * Merges commonParams into the caller's object in place, overwriting same-named keys, then
     * serializes and sends. Any exception, including one from sendRawMessage, is logged and
     * swallowed.
     */
    @Override
    public void sendRequest(JsonObject jsonObject) {
        try {
            if (commonParams != null) {
                // 给每条请求附加公共参数
                for (String key : commonParams.keySet()) {
                    Object value = commonParams.get(key);
                    if (value instanceof String) {
                        // String values are added as JSON strings.
                        jsonObject.addProperty(key, String.valueOf(value));
                        continue;
                    }
                    if (value instanceof Boolean) {
                        jsonObject.addProperty(key, (Boolean) value);
                        continue;
                    }
                    if (value instanceof Integer) {
                        jsonObject.addProperty(key, (Integer) value);
                        continue;
                    }
                    if (value instanceof Long) {
                        jsonObject.addProperty(key, (Long) value);
                        continue;
                    }
                    // JsonObject values are nested as objects; other JsonElement kinds fall
                    // through and are skipped.
                    if (value instanceof JsonObject) {
                        jsonObject.add(key, (JsonObject) value);
                    }
                }
            }
            sendRawMessage(LPJsonUtils.toString(jsonObject));
        } catch (Exception e) {
            LPLogger.e(e);
        }
    }

    /**
     * Nothing is sent in push or mock live.
     */
    @Override
    public void sendSpeakInviteReq(LPSpeakInviteModel model) {
        if (!sdkContext.isPushLive() && !sdkContext.isMockLive()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
            jsonObject.addProperty("message_type", SPEAK_INVITE_REQ);
            sendRequest(jsonObject);
        }
    }

    /**
     * confirm is passed through as an integer.
     */
    @Override
    public void sendSpeakInviteRes(int confirm) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", SPEAK_INVITE_RES);
        jsonObject.addProperty("confirm", confirm);
        sendRequest(jsonObject);
    }

    /**
     * Starts a roll call for a duration and group.
     */
    @Override
    public void startRollCall(long duration, int group) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", ROLL_CALL_TRIGGER);
        jsonObject.addProperty("duration", duration);
        jsonObject.addProperty("group", group);
        sendRequest(jsonObject);
    }

    /**
     * The solution map is converted to a JSON object.
     */
    @Override
    public void submitQuiz(String quizId, String userNumber, String userName, int userGroup, Map<String, Object> solution) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", QUIZ_SUBMIT);
        jsonObject.addProperty("quiz_id", quizId);
        jsonObject.addProperty("user_number", userNumber);
        jsonObject.addProperty("user_name", userName);
        jsonObject.addProperty("user_group", userGroup);
        jsonObject.add("solution", LPJsonUtils.toJsonObject(solution));
        sendRequest(jsonObject);
    }

    /**
     * Same as submitQuiz without user_group.
     */
    @Override
    public void submitQuizToSuper(String quizId, String userNumber, String userName, Map<String, Object> solution) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", QUIZ_SUBMIT_TOSUPER);
        jsonObject.addProperty("quiz_id", quizId);
        jsonObject.addProperty("user_number", userNumber);
        jsonObject.addProperty("user_name", userName);
        jsonObject.add("solution", LPJsonUtils.toJsonObject(solution));
        sendRequest(jsonObject);
    }

    /**
     * null becomes a new empty map; otherwise the caller's map is kept by reference, so later
     * changes to it show up in every request.
     */
    public void setCommonParams(HashMap<String, Object> params) {
        if (params == null) {
            this.commonParams = new HashMap<>();
        } else {
            this.commonParams = params;
        }
    }

    /**
     * Detaches a library document wrapped under doc.
     */
    public void requestDocDetach(LPResRoomDocLibraryListModel.LPAttachDocModel model) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", DOC_DETACH_REQ);
        jsonObject.add("doc", LPJsonUtils.toJsonObject(model));
        sendRequest(jsonObject);
    }

    /**
     * Edits the serialized shape: sets hasAppend, drops index, sets doodleVersion to 1, and when
     * the shape has no text drops fontItalic and fontWeight. The model must serialize with a shape
     * object.
     */
    @Override
    public void requestShapeAdd(LPResRoomShapeSingleModel model, int hasAppend, boolean withLayer) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        JsonObject shape = jsonObject.getAsJsonObject("shape");
        shape.addProperty("hasAppend", hasAppend);
        shape.remove("index");
        shape.addProperty("doodleVersion", 1);
        if (model.shape.text == null) {
            shape.remove("fontItalic");
            shape.remove("fontWeight");
        }
        // withLayer switches to the s_shape_add_trigger type.
        jsonObject.addProperty("message_type", withLayer ? "s_shape_add_trigger" : SHAPE_ADD_TRIGGER);
        sendRequest(jsonObject);
    }

    /**
     * withLayer switches to s_shape_all_req and adds layer; relation_class is added while
     * broadcasting.
     */
    @Override
    public void requestShapeAll(String docId, int page, String layer, boolean withLayer) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", withLayer ? "s_shape_all_req" : SHAPE_ALL_REQ);
        jsonObject.addProperty("doc_id", docId);
        jsonObject.addProperty("page", page);
        if (withLayer) {
            jsonObject.addProperty("layer", layer);
        }
        if (sdkContext.isBroadcasting()) {
            jsonObject.addProperty("relation_class", sdkContext.getBroadcastRoomId());
        }
        sendRequest(jsonObject);
    }

    /**
     * fontItalic and fontWeight are removed in every case, unlike requestShapeAdd.
     */
    @Override
    public void requestShapeAppendAdd(LPResRoomShapeSingleModel model, boolean withLayer) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        JsonObject shape = jsonObject.getAsJsonObject("shape");
        shape.remove("fontItalic");
        shape.remove("fontWeight");
        jsonObject.addProperty("message_type", withLayer ? "s_shape_append_trigger" : SHAPE_APPEND_TRIGGER);
        sendRequest(jsonObject);
    }

    /**
     * withLayer switches to s_shape_del_trigger.
     */
    @Override
    public void requestShapeDel(LPResRoomShapeDelModel model, boolean withLayer) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", withLayer ? "s_shape_del_trigger" : SHAPE_DEL_TRIGGER);
        sendRequest(jsonObject);
    }

    /**
     * withLayer switches to s_shape_update_trigger.
     */
    @Override
    public void requestShapeUpdate(LPResRoomShapeMultipleModel model, boolean withLayer) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", withLayer ? "s_shape_update_trigger" : SHAPE_UPDATE_TRIGGER);
        sendRequest(jsonObject);
    }

    /**
     * Fills an LPInteractionAwardModel with key interaction and type award, stores the award map,
     * derives record via getRecord, and sends it as broadcast_send with all and cache on, without
     * the rate limit check.
     */
    @Override
    public void requestAward(String userId, String to, List<String> toStudents, String awardType,
            HashMap<String, LPAwardUserInfo> recordAward) {
        LPInteractionAwardModel model = new LPInteractionAwardModel();
        model.messageType = BROADCAST_SEND;
        model.key = "interaction";
        model.userId = userId;
        LPInteractionAwardModel.AwardValue value = model.value;
        value.to = to;
        value.toStudents = toStudents;
        value.type = "award";
        LPAwardAllRecord record = new LPAwardAllRecord();
        record.recordAward = recordAward;
        value = model.value;
        value.recordAwardAll = record;
        value.record = value.getRecord();
        model.value.awardType = awardType;
        LPCloudRecordModel.LPRecordOptionModel options = model.options;
        options.all = true;
        options.cache = true;
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        // When both userId and to are empty, from, value.to and value.type are removed from the
        // serialized object.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(to)) {
            jsonObject.remove("from");
            jsonObject.getAsJsonObject("value").remove("to");
            jsonObject.getAsJsonObject("value").remove("type");
        }
        LPSDKContextImpl contextImpl = (LPSDKContextImpl) sdkContext;
        // In a sub-room, or when parent room info exists, the request is routed to master, with
        // parent_class_id added unless the parent id is -1.
        if (contextImpl.isSubRoom() || contextImpl.getParentRoomInfo() != null) {
            jsonObject.addProperty("route", "master");
            if (contextImpl.getParentRoomId() != -1L) {
                jsonObject.addProperty("parent_class_id", String.valueOf(contextImpl.getParentRoomId()));
            }
        }
        sendRequest(jsonObject);
    }

    /**
     * With routeToMaster the trigger carries route "master" and direct_end 1 when directEnd is
     * set; otherwise the plain requestClassEnd is used.
     */
    @Override
    public void requestClassEnd(boolean routeToMaster, boolean directEnd) {
        if (routeToMaster) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("message_type", CLASS_END_TRIGGER);
            if (directEnd) {
                jsonObject.addProperty("direct_end", 1);
            }
            jsonObject.addProperty("route", "master");
            sendRequest(jsonObject);
        } else {
            requestClassEnd();
        }
    }

    /**
     * Notice request for one group.
     */
    @Override
    public void requestNotice(int group) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", NOTICE_REQ);
        jsonObject.addProperty("group", group);
        sendRequest(jsonObject);
    }

    /**
     * withLayer switches to s_shape_laser_trigger.
     */
    @Override
    public void requestShapeLaserUpdate(LPResRoomShapeSingleModel model, boolean withLayer) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", withLayer ? "s_shape_laser_trigger" : SHAPE_LASER_TRIGGER);
        sendRequest(jsonObject);
    }

    /**
     * Replaced by each call and set to null by disconnect.
     */
    public void setDebugSignallingListener(IDebugSignallingListener listener) {
        debugListener = listener;
    }

    /**
     * Single-shape overload that defaults withLayer to false.
     */
    @Override
    public void requestShapeUpdate(LPResRoomShapeSingleModel model) {
        requestShapeUpdate(model, false);
    }

    /**
     * Builds login_req with speak state, token, class name, check_unique as 1 or 0 and partner id.
     * The support block advertises points_decoder 2 and version 1 for both doodle_version and
     * protocol_version.
     */
    public void requestLogin(String className, LPConstants.LPSpeakState speakState, LPUserModel user, String token,
            int teacherPreferredLinkType, int linkTypeConsistency, String partnerId, boolean checkUnique,
            boolean getCacheGroup) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", LOGIN_REQ);
        jsonObject.addProperty("speak_state", speakState.getType());
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("class_name", className);
        jsonObject.addProperty("check_unique", checkUnique ? 1 : 0);
        jsonObject.addProperty("partner_id", partnerId);
        JsonObject support = new JsonObject();
        support.addProperty("points_decoder", 2);
        support.addProperty("teacher_preferred_link_type", teacherPreferredLinkType);
        support.addProperty("link_type_consistency", linkTypeConsistency);
        Integer version = 1;
        support.addProperty("doodle_version", version);
        support.addProperty("protocol_version", version);
        jsonObject.add("support", support);
        // The user must serialize to a JSON object for this cast to hold.
        JsonObject userJson = (JsonObject) LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(user));
        // ext_info is added only when extraInfo is non-empty.
        if (!TextUtils.isEmpty(user.extraInfo)) {
            userJson.addProperty("ext_info", user.extraInfo);
        }
        jsonObject.add("user", userJson);
        // get_cache_group is added only when requested.
        if (getCacheGroup) {
            jsonObject.addProperty("get_cache_group", Boolean.TRUE);
        }
        sendRequest(jsonObject);
    }

    /**
     * Changes the notice for one group.
     */
    @Override
    public void requestNoticeChange(int group, String content, String link) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", NOTICE_CHANGE_TRIGGER);
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("link", link);
        jsonObject.addProperty("group", group);
        sendRequest(jsonObject);
    }

    /**
     * Single-shape update; withLayer switches to s_shape_update_trigger.
     */
    @Override
    public void requestShapeUpdate(LPResRoomShapeSingleModel model, boolean withLayer) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", withLayer ? "s_shape_update_trigger" : SHAPE_UPDATE_TRIGGER);
        sendRequest(jsonObject);
    }

    /**
     * Cached Observable for the reply to requestDocDetach.
     */
    public Observable<LPResRoomDocDetachModel> getObservableOfDocDetach() {
        if (docDetachObservable == null) {
            docDetachObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomDocDetachModel.class, DOC_DETACH_RES));
        }
        return docDetachObservable;
    }

    /**
     * is_sticky is sent as a boolean.
     */
    @Override
    public void requestNotice(boolean isSticky) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", NOTICE_REQ);
        jsonObject.addProperty("is_sticky", isSticky);
        sendRequest(jsonObject);
    }

    /**
     * hide_none_main_screen_user is "show" when showOthers is set, else "hide".
     */
    @Override
    public void requestMixScreenChange(long classId, String mainScreenUid, String mainScreenMediaId, LPUserModel user,
            boolean showOthers) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", MIX_SCREEN_CHANGE_TRIGGER);
        jsonObject.addProperty("class_id", classId);
        jsonObject.addProperty("main_screen_uid", mainScreenUid);
        jsonObject.addProperty("main_screen_media_id", mainScreenMediaId);
        jsonObject.addProperty("mix_template", "");
        jsonObject.addProperty("hide_none_main_screen_user", showOthers ? "show" : "hide");
        jsonObject.add("user", LPJsonUtils.toJsonObject(user));
        sendRequest(jsonObject);
    }

    /**
     * Camera fields are sent only when ratio and quality are not -1 and definition is non-null.
     */
    @Override
    public void requestClassStart(int cameraRatio, int cameraQuality, Map<String, Object> definition) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", CLASS_START_TRIGGER);
        if (cameraRatio != -1 && cameraQuality != -1 && definition != null) {
            jsonObject.addProperty("camera_ratio", cameraRatio);
            jsonObject.addProperty("camera_quality", cameraQuality);
            jsonObject.add("large_class_definition", LPJsonUtils.toJsonObject(definition));
        }
        sendRequest(jsonObject);
    }

    @Override
    public void requestRecordCourse(LPConstants.CloudRecordStatus status, LPConstants.LPUserType operator,
            Map<String, Object> class_info) {
        LPCloudRecordModel model = new LPCloudRecordModel();
        model.options = new LPCloudRecordModel.LPRecordOptionModel();
        LPCloudRecordModel.LPRecordValueModel valueModel = new LPCloudRecordModel.LPRecordValueModel();
        model.value = valueModel;
        LPCloudRecordModel.LPRecordOptionModel options = model.options;
        options.all = true;
        options.cache = true;
        valueModel.is_sdk = true;
        // status is 1 only when getStatus() returns 1, otherwise 0.
        valueModel.status = status.getStatus() != 1 ? 0 : 1;
        // For Recording the trigger is empty; otherwise the trigger entry is removed from the
        // caller's class_info and turned into text, so a missing entry gives "null".
        model.value.trigger = status == LPConstants.CloudRecordStatus.Recording ? ""
                : String.valueOf(class_info.remove("trigger"));
        LPCloudRecordModel.LPRecordValueModel value = model.value;
        value.class_info = class_info;
        value.operator = operator;
        JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
        jsonObject.addProperty("message_type", BROADCAST_SEND);
        sendRequest(jsonObject);
    }

    /**
     * Sends MIX_MAIN_SCREEN_REQ with class id and user.
     */
    @Override
    public void requestMixScreenChange(long classId, LPUserModel user) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", MIX_MAIN_SCREEN_REQ);
        jsonObject.addProperty("class_id", classId);
        jsonObject.add("user", LPJsonUtils.toJsonObject(user));
        sendRequest(jsonObject);
    }

    /**
     * 去掉原始 JSON 串的结尾括号，追加 class_id 与 user_id 后发送
     */
    public final void sendQuizSubmitRaw(String json) {
        // Expects json to end with its closing brace: the last character is cut and the suffix
        // adds the two ids and a new brace. Example: {"a":1} with class_id 7 and user_id 9 becomes
        // {"a":1,"class_id":"7","user_id":"9"}.
        try {
            String suffix = "";
            if (commonParams != null) {
                // A missing user_id or class_id becomes an empty string in the suffix.
                String userId = commonParams.containsKey("user_id") ? commonParams.get("user_id").toString() : "";
                if (commonParams.containsKey("class_id")) {
                    suffix = commonParams.get("class_id").toString();
                }
                suffix = ",\"class_id\":\"" + suffix + "\",\"user_id\":\"" + userId + "\"}";
            }
            // Goes straight to sendRawMessage, so commonParams are not merged as objects here.
            sendRawMessage(json.substring(0, json.length() - 1) + suffix);
        } catch (Exception e) {
            LPLogger.e(e);
        }
    }

    /**
     * Sends a single update key user_number_replace_me holding the new number.
     */
    @Override
    public void requestUserUpdate(String classId, String userNumber, String newUserNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", USER_UPDATE_TRIGGER);
        jsonObject.addProperty("class_id", classId);
        jsonObject.addProperty("user_number", userNumber);
        Map<String, Object> user = new HashMap<>();
        user.put("user_number_replace_me", newUserNumber);
        List<String> updateKeys = new ArrayList<>();
        updateKeys.add("user_number_replace_me");
        jsonObject.add("update_keys", LPJsonUtils.toJsonArray(updateKeys));
        jsonObject.add("user", LPJsonUtils.toJsonObject(user));
        sendRequest(jsonObject);
    }

    /**
     * Copies the broadcast trigger limit used by isBroadcastOverLimit; 0 turns throttling off.
     */
    public void setPartnerConfig(LPEnterRoomNative.LPPartnerConfig config) {
        broadcastTriggerLimit = config.broadcastTriggerSpeed;
    }

    /**
     * Reads the list field of the raw frame and converts it with Gson into a List of LPQuizModel.
     */
    private List<LPQuizModel> parseQuizList(LPJsonModel lpJsonModel) throws Exception {
        return LPJsonUtils.gson.fromJson(lpJsonModel.data.get("list"), new TypeToken<List<LPQuizModel>>() {}.getType());
    }

    /**
     * Heartbeat tick handler; the tick count is ignored.
     */
    private void onHeartBeatTick(Long tick) throws Exception {
        sendHeartBeat();
    }

    /**
     * Attaches a library document wrapped under doc.
     */
    public void requestDocAttach(LPResRoomDocLibraryListModel.LPAttachDocModel model) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", DOC_ATTACH_REQ);
        jsonObject.add("doc", LPJsonUtils.toJsonObject(model));
        sendRequest(jsonObject);
    }

    /**
     * 混流模式下判断消息是否需要进入缓存队列；当前用户自己发出的信令不缓存
     */
    public final boolean shouldBuffer(String messageType, JsonObject jsonObject) {
        // Frames whose signal_send_by.number equals the current user's number are never buffered,
        // so the user's own actions show at once.
        JsonObject sender = jsonObject.getAsJsonObject("signal_send_by");
        if (sender != null && sender.has("number")
                && sdkContext.getCurrentUser().number.equals(sender.get("number").getAsString())) {
            return false;
        }
        // Listed types are buffered regardless of content.
        if (bufferedMessageTypes.contains(messageType)) {
            return true;
        }
        // broadcast_receive is buffered only when its key is listed; for example key answer_start
        // is buffered while key class_time is not.
        return messageType.equals(BROADCAST_RECEIVE) && jsonObject.has("key")
                && bufferedBroadcastKeys.contains(jsonObject.get("key").getAsString());
    }

    /**
     * video_fit is sent as 1 or 0 under a single update key.
     */
    @Override
    public void requestUserUpdate(String classId, String userNumber, boolean videoFit) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", USER_UPDATE_TRIGGER);
        jsonObject.addProperty("class_id", classId);
        jsonObject.addProperty("user_number", userNumber);
        Map<String, Object> user = new HashMap<>();
        user.put("video_fit", videoFit ? 1 : 0);
        List<String> updateKeys = new ArrayList<>();
        updateKeys.add("video_fit");
        jsonObject.add("update_keys", LPJsonUtils.toJsonArray(updateKeys));
        jsonObject.add("user", LPJsonUtils.toJsonObject(user));
        sendRequest(jsonObject);
    }

    /**
     * Adds command_type to the caller's data object in place before nesting it.
     */
    public void sendLinkFeedback(String from, String to, JsonObject data) {
        JsonObject jsonObject = new JsonObject();
        data.addProperty("command_type", "link_feedback");
        jsonObject.add("data", data);
        jsonObject.addProperty("message_type", COMMAND_SEND);
        jsonObject.addProperty("from", from);
        jsonObject.addProperty("to", to);
        sendRequest(jsonObject);
    }

    /**
     * Sends call_service_req with user number, class id and user id.
     */
    public void requestCallService(String userNumber, String userId, String classId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_type", CALL_SERVICE_REQ);
        jsonObject.addProperty("user_number", userNumber);
        jsonObject.addProperty("class_id", classId);
        jsonObject.addProperty("user_id", userId);
        sendRequest(jsonObject);
    }

    /**
     * Cached Observable for the reply to requestDocAttach.
     */
    public Observable<LPResRoomDocAttachModel> getObservableOfDocAttach() {
        if (docAttachObservable == null) {
            docAttachObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomDocAttachModel.class, DOC_ATTACH_RES));
        }
        return docAttachObservable;
    }

    /**
     * For a frame containing login_req, scans wsClient's pending queue: the first identical queued
     * copy stays and each later identical copy is removed before this one is sent.
     */
    public final void sendRawMessage(String message) {
        // 请求队列中重复的登录请求只保留一条
        Iterator<BJMessageBody> iterator = wsClient.getRequestQueue().iterator();
        int count = 0;
        while (iterator.hasNext()) {
            if (iterator.next().getContent().equals(message) && message.contains(LOGIN_REQ) && ++count > 1) {
                iterator.remove();
            }
        }
        // Heartbeat and login frames are kept out of both logs.
        if (!message.contains(HEART_BEAT) && !message.contains(LOGIN_REQ)) {
            AliYunLogHelper.getInstance().addVerboseLog(getWSServerName() + " sendRequest " + message);
            LPLogger.d("RoomServer sendRequest:", message);
        }
        wsClient.sendMessage(message);
    }

    /**
     * Looks up the listener registered for the type in responseListeners; with none the frame is
     * dropped, with a warning unless it is a heartbeat.
     */
    public final void dispatchMessage(String message, JsonObject data) {
        String messageType = data.get("message_type").getAsString();
        LPWSServer.ResponseListener listener = responseListeners.get(messageType);
        if (listener == null) {
            if (!HEART_BEAT.equals(messageType)) {
                LPLogger.w("\u5df2\u88ab\u53d6\u6d88\u8ba2\u9605:" + LPJsonUtils.toString(data));
            }
            return;
        }
        // Types picked by isImportantMessage are also recorded for crash and verbose logs.
        if (isImportantMessage(messageType)) {
            AliYunLogHelper.getInstance().addMessageForCrash(message);
            AliYunLogHelper.getInstance().addVerboseLog(getWSServerName() + " onMessage: " + LPJsonUtils.toString(data));
        }
        Class<?> clazz = listener.clazz;
        // A listener without a class ends dispatch here, so no model, JS forward or debug report
        // is produced.
        if (clazz == null) {
            return;
        }
        LPDataModel model;
        // LPJsonModel wraps the parsed object as it is; any other class is built from the JSON by
        // LPJsonUtils.
        if (LPJsonModel.class.equals(clazz)) {
            LPJsonModel jsonModel = new LPJsonModel();
            model = jsonModel;
            jsonModel.data = data;
        } else {
            model = (LPDataModel) LPJsonUtils.parseJsonObject(data, clazz);
        }
        LPWSServer.OnResponseModelListener modelListener = listener.listener;
        if (modelListener != null) {
            modelListener.onResponseModel(model);
        }
        // Runs after the model listener and only for types starting with doc, page or user; for
        // example doc_all_res and user_in qualify while shape_add does not.
        if (messageType.startsWith("doc") || messageType.startsWith("page") || messageType.startsWith("user")) {
            jsCommandSubject.onNext(message);
        }
        // user_count_change is not reported to the debug listener.
        if (debugListener != null) {
            if (USER_COUNT_CHANGE.equals(messageType)) {
                return;
            }
            debugListener.onDebugSignalling(messageType);
        }
    }

    /**
     * 分发缓存时间已到的消息
     */
    private synchronized void flushBufferedMessages(Long tick) throws Exception {
        // One clock reading is used for the whole pass, so frames that cross the threshold
        // mid-pass wait for the next tick.
        long now = System.currentTimeMillis();
        while (bufferedMessages.peek() != null) {
            BufferedMessage head = bufferedMessages.peek();
            // Stops at the first frame still too young; buffer time is in seconds. Example: buffer
            // time 2 and a frame stamped at 1000 ms stays at 2900 ms (1900 < 2000) and is released
            // at 3050 ms (2050 ≥ 2000).
            if (head == null || !(now - head.timestamp >= sdkContext.getBufferTime() * 1000.0F)) {
                break;
            }
            // Taken off the queue only after the age check, so a young head is never lost.
            BufferedMessage bufferedMessage = bufferedMessages.poll();
            if (bufferedMessage != null) {
                dispatchMessage(bufferedMessage.message, bufferedMessage.json);
            }
        }
    }

    /**
     * Name used in logs by this class and by the base server.
     */
    @Override
    public String getWSServerName() {
        return SERVER_NAME;
    }

    /**
     * Close events need no handling here; heartbeat stop is driven by onStateChanged.
     */
    @Override
    public void onClose(IBJNetworkClient client) {}

    /**
     * Binary frames are ignored; only text frames are dispatched.
     */
    @Override
    public void onMessage(IBJNetworkClient client, ByteString bytes) {}

    /**
     * Keeps both the raw text, for logging and jsCommandSubject, and the parsed object, for
     * dispatch, so a frame is parsed once.
     */
    public static class BufferedMessage {
        public String message;
        public JsonObject json;
        public long timestamp;

        public BufferedMessage(String message, JsonObject json) {
            this.message = message;
            this.json = json;
            // Local arrival time in ms, compared against the buffer time by flushBufferedMessages.
            this.timestamp = System.currentTimeMillis();
        }
    }
}

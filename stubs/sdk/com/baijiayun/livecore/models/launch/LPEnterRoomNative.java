/* Stand-in for the maker's live-class SDK: the data of the enter-room reply (appapi/room/enter, appapi/room/quickenter). */
package com.baijiayun.livecore.models.launch;

import com.google.gson.annotations.SerializedName;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPUserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LPEnterRoomNative {
    @SerializedName("room_info")
    public LPRoomInfo roomInfo;
    @SerializedName("user_data")
    public LPUserData userData;
    public String token;
    @SerializedName("partner_id")
    public String partnerId;
    @SerializedName("special_environment")
    public String specialEnvironment;
    @SerializedName("partner_config")
    public LPPartnerConfig partnerConfig;
    @SerializedName("feature_config")
    public LPFeatureConfig featureConfig;
    @SerializedName("parent_room_info")
    public LPParentRoomInfo parentRoomInfo;
    @SerializedName("sub_room_list")
    public List<LPSubRoomModel> subRoomList = new ArrayList<>();
    @SerializedName("master_server")
    public List<LPIpAddress> masterServer = new ArrayList<>();
    public List<LPExpressionModel> expressions = new ArrayList<>();
    @SerializedName("award_configs")
    public LPAwardConfig[] awardConfigs = new LPAwardConfig[0];
    @SerializedName("default_pic_host")
    public String defaultPicHost;
    @SerializedName("backup_pic_hosts")
    public List<String> backupPicHosts = new ArrayList<>();
    @SerializedName("audition_end_info")
    public String[] auditionEndInfo = new String[]{"", ""};
    @SerializedName("is_audition")
    public boolean isAudition;
    @SerializedName("is_generate_course_report")
    public boolean isGenerateCourseReport;
    @SerializedName("enable_blive")
    public boolean enableBlive;
    @SerializedName("buffer_time")
    public float bufferTime = 2f;

    /** The user record of the enter reply: the user plus what only the enter reply knows of them. */
    public static class LPUserData extends LPUserModel {
        @SerializedName("is_organization_user")
        public boolean isOrganizationUser;
        public String token;
    }

    public static class LPParentRoomInfo {
        @SerializedName("room_info")
        public LPRoomInfo roomInfo;
        @SerializedName("enter_room_parent_user")
        public LPUserData enterRoomParentUser;
    }

    public static class LPSubRoomModel {
        @SerializedName("room_id")
        public long roomId;
        public String title;
        @SerializedName("group_id")
        public int groupId;
    }

    public static class LPCustomerBroadcast {
        /** Comma-separated broadcast keys the room lets through. */
        public String keys;
    }

    public static class LPAVConfig {
        @SerializedName("buffer_tcp_default")
        public int bufferTcpDefault = 2;
    }

    public static class LPWaterMark {
        public String url;
        public int pos;
    }

    public static class LPPartnerConfig {
        @SerializedName("template_name")
        public LPConstants.TemplateType templateName = LPConstants.TemplateType.TRIPLE;
        @SerializedName("teacher_label")
        public String teacherLabel;
        @SerializedName("assistant_label")
        public String assistantLabel;
        @SerializedName("report_sdkurl")
        public String reportSDKUrl;
        @SerializedName("web_rtccodec")
        public String webRTCCodec;
        @SerializedName("mcu_video_ratio")
        public String mcuVideoRatio;
        @SerializedName("customer_broadcast")
        public LPCustomerBroadcast customerBroadcast;
        @SerializedName("av_config")
        public LPAVConfig avConfig = new LPAVConfig();
        @SerializedName("water_mark")
        public LPWaterMark waterMark;
        @SerializedName("lp_media_block_config")
        public List<Map<String, Object>> lpMediaBlockConfig;
        @SerializedName("large_class_definition")
        public Map<String, Object> largeClassDefinition;
        @SerializedName("large_course_resolution")
        public int largeCourseResolution;
        @SerializedName("small_course_resolution")
        public LPResolution smallCourseResolution;
        @SerializedName("video_stream_low_height")
        public int videoStreamLowHeight;
        @SerializedName("video_stream_low_ratio")
        public float videoStreamLowRatio;
        @SerializedName("enable_use_home_work")
        public int enableUseHomeWork;
        @SerializedName("live_student_disable_page_change_default")
        public int liveStudentDisablePageChangeDefault;
        @SerializedName("self_study_teach_quickly")
        public int selfStudyTeachQuickly;
        @SerializedName("industry_type")
        public int industryType;
        @SerializedName("enable_live_question_answer")
        public int enableLiveQuestionAnswer;
        @SerializedName("is_video_main")
        public int isVideoMain;
        @SerializedName("cloud_record_type")
        public int cloudRecordType;
        @SerializedName("enable_attach_phone_camera")
        public int enableAttachPhoneCamera;
        @SerializedName("pure_webrtc_large_class")
        public int pureWebrtcLargeClass;
        @SerializedName("live_max_speakers")
        public int liveMaxSpeakers = -1;
        @SerializedName("is_enable_switch_presenter")
        public int isEnableSwitchPresenter = 1;
        @SerializedName("enable_red_packet")
        public int enableRedPacket;
        @SerializedName("broadcast_trigger_speed")
        public int broadcastTriggerSpeed = 10;
        @SerializedName("can_wisper_teacher_in_forbid_all_mode")
        public int canWisperTeacherInForbidAllMode;
        @SerializedName("is_live_can_whisper")
        public int isLiveCanWhisper = 1;
        @SerializedName("disable_live_speak_request")
        public int disableLiveSpeakRequest;
        @SerializedName("class_end_evalution_switch")
        public int classEndEvalutionSwitch;
        @SerializedName("live_sync_pptvideo_switch")
        public int liveSyncPPTVideoSwitch;
        @SerializedName("screen_share_definition")
        public int screenShareDefinition;
        @SerializedName("raise_hand_timeout")
        public int raiseHandTimeout = 30;
        @SerializedName("default_definition")
        public int defaultDefinition;
        @SerializedName("student_default_definition")
        public int studentDefaultDefinition;
        @SerializedName("dual_stream")
        public int dualStream;
        @SerializedName("enable_erase_teacher_paint")
        public boolean enableEraseTeacherPaint;
        @SerializedName("live_painter_show_trace_before_draw")
        public boolean livePainterShowTraceBeforeDraw;
        @SerializedName("live_room_broadcast")
        public boolean liveRoomBroadcast;
        @SerializedName("enable_live_sell_user_public_button")
        public boolean enableLiveSellUserPublicButton;
        @SerializedName("enable_assistant_roll_call")
        public boolean enableAssistantRollCall;
        @SerializedName("auto_cloud_record_on_start_time")
        public boolean autoCloudRecordOnStartTime;
        @SerializedName("use_secret_cloud_record")
        public boolean useSecretCloudRecord;
        @SerializedName("disable_keep_alive")
        public boolean disableKeepAlive;
        @SerializedName("enable_auto_close_old_presenter_media")
        public boolean enableAutoCloseOldPresenterMedia;
        @SerializedName("enable_assistant_turn_presenter")
        public boolean enableAssistantTurnPresenter;
        @SerializedName("auto_grant_active_student_brush")
        public boolean autoGrantActiveStudentBrush;
        @SerializedName("enable1v1_teacher_off_stage")
        public boolean enable1v1TeacherOffStage;
        @SerializedName("enable_fix_chat_panel1v1")
        public boolean enableFixChatPanel1v1;
        @SerializedName("enable_hide_student_phone_number")
        public boolean enableHideStudentPhoneNumber;
        @SerializedName("enable_use_at_user")
        public boolean enableUseAtUser;
        @SerializedName("use_secret_msg_send_forbid")
        public boolean useSecretMsgSendForbid;
        @SerializedName("enable_webpage_synchronize")
        public boolean enableWebpageSynchronize;
        @SerializedName("enable_teacher_switch_back_camera")
        public boolean enableTeacherSwitchBackCamera;
        public boolean support1080p;
        public boolean support720p = true;
        @SerializedName("enable_beauty")
        public boolean enableBeauty;
        @SerializedName("enable_use_screen_share")
        public boolean enableUseScreenShare;
        @SerializedName("enable_student_operate_paint")
        public boolean enableStudentOperatePaint;

        public int getScreenShareDefinition() {
            return screenShareDefinition;
        }

        public int getRaiseHandTimeout() {
            return raiseHandTimeout;
        }

        public LPConstants.LPResolutionType getDefaultDefinition(boolean isStudent) {
            return LPConstants.LPResolutionType.from(isStudent ? studentDefaultDefinition : defaultDefinition);
        }

        public boolean shouldUseDualStream() {
            return dualStream == 1;
        }
    }

    public static class LPResolution {
        public int width;
        public int height;
    }
}

/* Stand-in for the maker's live-class SDK: the room's settings from the enter reply (room_info). */
package com.baijiayun.livecore.models.launch;

import com.google.gson.annotations.SerializedName;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPAdminAuthModel;
import com.google.gson.JsonObject;

public class LPRoomInfo {
    @SerializedName("id")
    public long roomId;
    public String title;
    @SerializedName("room_type")
    public LPConstants.LPRoomType roomType = LPConstants.LPRoomType.Multi;
    @SerializedName("media_type")
    public LPConstants.LPMediaType mediaType = LPConstants.LPMediaType.Video;
    @SerializedName("template_type")
    public LPConstants.SmallClassTemplateType templateType;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("start_timets")
    public long startTimets;
    @SerializedName("class_sub_type")
    public int classSubType;
    @SerializedName("web_rtctype")
    public int webRTCType;
    @SerializedName("record_signal")
    public int recordSignal;
    @SerializedName("new_group_live")
    public int newGroupLive;
    @SerializedName("is_long_term")
    public boolean isLongTerm;
    @SerializedName("enable_pull_audio_only")
    public int enablePullAudioOnly;
    @SerializedName("auto_start_cloud_record")
    public int autoStartCloudRecord;
    @SerializedName("auto_on_stage")
    public int autoOnStage;
    @SerializedName("speak_camera_turn_on")
    public int speakCameraTurnOn;
    @SerializedName("max_active_users")
    public int maxActiveUsers;
    @SerializedName("max_backup_users")
    public int maxBackupUsers;
    @SerializedName("student_private_chat_role")
    public int studentPrivateChatRole;
    @SerializedName("switch_room_role")
    public int switchRoomRole;
    @SerializedName("has_class_end_evaluation")
    public int hasClassEndEvaluation;
    @SerializedName("enable_live_sell")
    public int enableLiveSell;
    @SerializedName("enable_use_bonus_points")
    public boolean enableUseBonusPoints;
    @SerializedName("is_mock_live")
    public boolean isMockLive;
    @SerializedName("is_push_live")
    public boolean isPushLive;
    @SerializedName("disable_switch_class")
    public boolean disableSwitchClass;
    @SerializedName("class_end_operation")
    public boolean classEndOperation;
    @SerializedName("has_student_raise")
    public boolean hasStudentRaise;
    @SerializedName("is_default_whiteboard")
    public boolean isDefaultWhiteboard;
    @SerializedName("from_self_study_teach_outside")
    public boolean fromSelfStudyTeachOutside;
    @SerializedName("whiteboard_url")
    public String whiteboardUrl;
    @SerializedName("room_background_url")
    public String roomBackgroundUrl;
    @SerializedName("rtc_ext_config")
    public JsonObject rtcExtConfig;
    @SerializedName("custom_color")
    public CustomColor customColor;
    @SerializedName("assistant_permission_detail")
    public LPAdminAuthModel assistantPermissionDetail;
}

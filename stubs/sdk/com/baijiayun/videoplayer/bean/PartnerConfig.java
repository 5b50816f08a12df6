/*
 * Stand-in for the maker's player SDK: the partner (account) settings that come with a video or a
 * playback room.
 */
package com.baijiayun.videoplayer.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerConfig {
    @SerializedName("cdn_host_fallbacks")
    public List<String> cdnHostFallbacks;
    @SerializedName("cdn_host_default")
    public String cdnHostDefault;
    @SerializedName("room_type")
    public int roomType;
    @SerializedName("report_sdk_url")
    public String reportSDKUrl;
    @SerializedName("enable_prevent_screen_capture")
    public boolean enablePreventScreenCapture;
    @SerializedName("enable_video_comment")
    public boolean enableVideoComment;
    @SerializedName("enable_playback_question_answer")
    public int enablePlaybackQuestionAnswer;
    @SerializedName("enable_playback_quiz_and_answer")
    public boolean isEnablePlaybackQuizAndAnswer;
    /** Every other setting, by name. */
    @SerializedName("config")
    public JsonObject config;

    /** Takes the named switches that only came inside config into the fields. */
    public void mergeConfig() {
        if (config == null) {
            return;
        }
        enablePreventScreenCapture |= getIntConfig("enable_prevent_screen_capture") == 1;
        if (getIntConfig("enable_playback_question_answer") == 1) enablePlaybackQuestionAnswer = 1;
        isEnablePlaybackQuizAndAnswer |= getIntConfig("enable_playback_quiz_and_answer") == 1;
    }

    public boolean isEnablePlaybackQuizAndAnswer() {
        return isEnablePlaybackQuizAndAnswer;
    }

    public int getIntConfig(String key) {
        if (config == null) {
            return 0;
        }
        JsonElement e = config.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException notANumber) {
            return 0;
        }
    }

    public String getStringConfig(String key) {
        if (config == null) {
            return null;
        }
        JsonElement e = config.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}

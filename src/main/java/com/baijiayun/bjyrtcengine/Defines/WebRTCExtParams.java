/*
 * Holds WebRTC tuning values and their defaults (a 2 * 1000 = 2000 ms keyframe interval, automatic
 * resolution switching turned on with a comma-separated threshold string, and an empty list of log
 * server URLs), plus the nested AVParams with per-stream audio and video settings.
 */
package com.baijiayun.bjyrtcengine.Defines;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WebRTCExtParams {

    //视频关键帧间隔(毫秒)
    public int videoKeyframeInterval = 2 * 1000;


    //本地推流分辨率自动切换
    public boolean enableAutoSwitch = true;

    //默认的切换策略
    public String autoSwitchThreshold = "15,600,7,10";

    public List<String> mLogServersUrl = new ArrayList<>();

    public static class AVParams {
        public int width;
        public int height;
        /**
         * Gson fills minBitrate from the JSON key "bitrate"; maxBitrate has no annotation, so
         * under Gson's default naming it binds to "maxBitrate".
         */
        @SerializedName("bitrate")
        public int minBitrate;   //最小码率
        public int maxBitrate;   //最大码率
        @SerializedName("frame_per_second")
        public int frameRate;   //帧率
        @SerializedName("audio_bitrate")
        public int audioBitrate; //设置音频码率

        @Override
        public String toString() {
            return "AVParams{" +
                    "width=" + width +
                    ", height=" + height +
                    ", minBitrate=" + minBitrate +
                    ", maxBitrate=" + maxBitrate +
                    ", frameRate=" + frameRate +
                    ", audioBitrate=" + audioBitrate +
                    '}';
        }
    }
}

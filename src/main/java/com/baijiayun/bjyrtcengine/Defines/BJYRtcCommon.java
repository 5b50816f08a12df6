/*
 * Holds shared constants for the RTC engine: string keys for reading engine and room settings from
 * key-value data, and enums for render mode, engine type, preview state, stream session type,
 * warnings, dual-stream layer, rotation, mirroring, orientation and playback stream state. Only
 * VideoResolutionMode stores an explicit integer; the other enums carry no values, so any code
 * that uses their ordinal() depends on the order in which the constants are declared.
 */
package com.baijiayun.bjyrtcengine.Defines;

/**
 * 一些常用的枚举值
 */
public class BJYRtcCommon {

    // 引擎类型
    public static final String BJYRTCENGINE_ENGINE_TYPE                   = "engine_type";
    // 是否支持 blive
    public static final String BJYRTCENGINE_SUPPORT_BLIVE                 = "support_blive";
    // 当前支持的清晰度有哪些
    public static final String BJYRTCENGINE_SUPPORT_LIVE_DEFINITION       = "support_live_definition";
    // 小流占大流的比例
    public static final String BJYRTCENGINE_SMALL_STREAM_RATIO            = "small_stream_ratio";
    // 小流的的高
    public static final String BJYRTCENGINE_SMALL_STREAM_HEIGHT           = "small_stream_height";
    // 需要设置的视频编码格式
    public static final String BJYRTCENGINE_VIDEO_CODEC                   = "video_codec";
    // 一些额外参数信息
    public static final String BJYRTCENGINE_EXTRA_PARAMS                  = "extra_params";
    // 视频解码丢帧
    public static final String BJYRTCENGINE_DISABLE_FRAME_DROPPER         = "disable_frame_dropper";
    // tcp口默认首选
    public static final String BJYRTCENGINE_ROOMINFO_BUFFER_TCP_DEFAULT   = "buffer_tcp_default";
    // 房间号
    public static final String BJYRTCENGINE_ROOMINFO_ROOMID               = "roomid";
    // 用户id
    public static final String BJYRTCENGINE_ROOMINFO_UID                  = "uid";
    // 用户名
    public static final String BJYRTCENGINE_ROOMINFO_UNAME                = "username";
    // appid
    public static final String BJYRTCENGINE_ROOMINFO_APPID                = "appId";
    // 用户数
    public static final String BJYRTCENGINE_ROOMINFO_USERNUMBER           = "usernumber";
    // webrtc_info字段
    public static final String BJYRTCENGINE_ROOMINFO_WEBRTC_INFO          = "webrtc_info";
    // 背景和占位图
    public static final String BJYRTCENGINE_ROOMINFO_COMMENTS             = "comments";


    /**
     * 引擎视图显示模式，填充和适应
     */
    public enum BJYRtcRenderMode {
        BJYRtcRenderModeFit, // 适应
        BJYRtcRenderModeFill, // 填充
    }

    /**
     * BRTC 使用的引擎类型
     */
    public enum BJYEngineType {
        BJY_ENGINE_TYPE_TENCENT,
        BJY_ENGINE_TYPE_BRTC_TRTC,
        BJY_ENGINE_TYPE_BRTC_VLOUD,
    }


    /**
     * Preview outcomes: accepted, accepted after a switch, or failed.
     */
    public enum BJYStateCode {
        BJY_PREVIEW_ACCEPTED,
        BJY_PREVIEW_AFTER_SWITCH,
        BJY_PREVIEW_ERROR,
    }

    /**
     * BRTC 的多流
     */
    public enum BJYSessionType {
        /**
         * UNKNOWN is declared first, so its ordinal is 0; the camera, screen and file constants
         * follow as master/slave pairs with ordinals 1 through 6.
         */
        BJY_SESSION_TYPE_UNKNOWN,  // 未定义类型
        BJY_SESSION_CAMERA_MASTER,
        BJY_SESSION_CAMERA_SLAVE,
        BJY_SESSION_SCREEN_MASTER,
        BJY_SESSION_SCREEN_SLAVE,
        BJY_SESSION_FILE_MASTER,
        BJY_SESSION_FILE_SLAVE
    }

    /**
     * 警告code定义
     */
    public enum WarningCode {
        REMOTE_VIDEO_FREEZED,     // 远端视频卡顿了
        SUBSCRIBE_DUPLICATED      // 重复订阅的警告
    }

    public enum DualStreamType {
        VIDEO_STREAM_HIGH,
        VIDEO_STREAM_LOW
    }

    /**
     * 画面旋转枚举
     */
    public enum VideoRotation {
        Rotation_0,
        Rotation_90,
        Rotation_180,
        Rotation_270,
        /**
         * ROTATION_NULL comes after the four angles, so Rotation_0 to Rotation_270 keep ordinals 0
         * to 3 in quarter-turn order.
         */
        ROTATION_NULL,
    }

    /**
     * 视频镜像模式
     */
    public enum VideoMirrorMode {
        AUTO_MIRROR,               // 采用默认推流方式
        HORIZONTAL_MIRROR,         // 水平镜像
        VERTICAL_MIRROR,           // 垂直镜像
        HORIZONTAL_VERTICAL_MIRROR // 水平+垂直旋转 (相当于180度旋转)
    }

    /**
     * 视频分辨率模式
     * 横屏: 0; 竖屏: 1
     */
    public enum VideoResolutionMode {
        VIDEO_MODE_LANDSCAPE(0),        // 横屏模式
        VIDEO_MODE_PORTRAIT(1);         // 竖屏模式

        /**
         * The initializer of 0 is always overwritten by the constructor, which gives landscape 0
         * and portrait 1.
         */
        private int mode = 0;

        VideoResolutionMode(int mode) {
            this.mode = mode;
        }

        /**
         * Returns the stored code rather than ordinal(); the two match now (0 and 1), but getMode
         * keeps its value if the constants are reordered.
         */
        public int getMode() {
            return mode;
        }
    }

    /**
     * 播放流状态
     */
    public enum BJYStreamState {
        INITED,             // 初始化
        CONNECTING,         // 连接中
        FAILED,             // 连接失败
        DISCONNECTED,       // 断开连接
        CONNECTED,          // 连接成功
        CLOSED              // 播放流已关闭
    }
}

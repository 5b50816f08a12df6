/* Stand-in for the maker's live-class SDK: the room's constants and enums. Each enum's numeric code is the one the live server's JSON
 * carries (Gson maps the code through @SerializedName); the live server is the app's own backend under "live/". */
package com.baijiayun.livecore.context;

import com.google.gson.annotations.SerializedName;

public class LPConstants {
    /** Static PPT images are fetched at most this many pixels wide. */
    public static final int STATIC_PPT_SIZE = 1080;
    public static boolean SHOW_STATIC_PPT_ORIGIN_SIZE = false;

    /** The live server's base URL for each deploy type (index = LPDeployType.getType()), all on the one backend setting. */
    public static final String[] HOSTS_WEB = {liveServerUrl(), liveServerUrl(), liveServerUrl()};

    /** The backend setting plus "live/". */
    public static String liveServerUrl() {
        return com.example.desin.httplib.appconfig.BaseAppConfig.getBaseUrl() + "live/";
    }

    public enum LPDeployType {
        Test(0), Beta(1), Product(2);
        private final int type;

        LPDeployType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPUserType {
        @SerializedName("0") Student(0),
        @SerializedName("1") Teacher(1),
        @SerializedName("2") Assistant(2),
        @SerializedName("3") Visitor(3);
        private final int type;

        LPUserType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public static LPUserType from(int type) {
            for (LPUserType t : values()) if (t.type == type) return t;
            return Student;
        }
    }

    public enum LPEndType {
        @SerializedName("0") PC_Client(0),
        @SerializedName("1") PC_HTML(1),
        @SerializedName("2") PC_H5(2),
        @SerializedName("3") iOS(3),
        @SerializedName("4") Android(4),
        @SerializedName("5") PC_MAC_Client(5),
        @SerializedName("6") Unknown(-1);
        private final int type;

        LPEndType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public static LPEndType from(int type) {
            for (LPEndType t : values()) if (t.type == type) return t;
            return Unknown;
        }
    }

    public enum LPUserState {
        @SerializedName("0") Online(0),
        @SerializedName("1") Leave(1),
        @SerializedName("2") Invisible(2);
        private final int type;

        LPUserState(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPRoomType {
        @SerializedName("0") Single(0),
        @SerializedName("1") Multi(1),
        @SerializedName("2") SmallGroup(2),
        @SerializedName("3") DoubleTeachers(3),
        @SerializedName("4") NewSmallGroup(4);
        private final int type;

        LPRoomType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public static LPRoomType from(int type) {
            for (LPRoomType t : values()) if (t.type == type) return t;
            return Multi;
        }
    }

    public enum LPMediaType {
        @SerializedName("0") Video(0),
        @SerializedName("1") Audio(1);
        private final int type;

        LPMediaType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPSpeakState {
        @SerializedName("0") Enable(0),
        @SerializedName("1") Disable(1);
        private final int type;

        LPSpeakState(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum MediaState {
        @SerializedName("0") Normal(0),
        @SerializedName("1") Backstage(1),
        @SerializedName("2") PermissionDeny(2),
        @SerializedName("3") None(3);
        private final int state;

        MediaState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    /** Which of a user's streams a media id names; the value is the suffix after '_' in the id (none for the main camera). */
    public enum MediaSourceType {
        MainCamera(0), ExtCamera(1), MainScreenShare(2), ExtScreenShare(3), Media(4), ExtMedia(5);
        private final int value;

        MediaSourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static MediaSourceType from(int value) {
            for (MediaSourceType t : values()) if (t.value == value) return t;
            return MainCamera;
        }
    }

    public enum LPResolutionType {
        @SerializedName("0") LOW(0, 320, 240),
        @SerializedName("1") HIGH(1, 640, 480),
        @SerializedName("2") _360(2, 640, 360),
        @SerializedName("3") _540(3, 960, 540),
        @SerializedName("4") _720(4, 1280, 720),
        @SerializedName("5") _1080(5, 1920, 1080);
        private final int type;
        private final int width;
        private final int height;

        LPResolutionType(int type, int width, int height) {
            this.type = type;
            this.width = width;
            this.height = height;
        }

        public int getType() {
            return type;
        }

        public int getResolutionWidth() {
            return width;
        }

        public int getResolutionHeight() {
            return height;
        }

        public static LPResolutionType from(int type) {
            for (LPResolutionType t : values()) if (t.type == type) return t;
            return LOW;
        }

        /** The type of the largest resolution whose height is at most the given one. */
        public static int getTypeValue(int height) {
            LPResolutionType best = LOW;
            for (LPResolutionType t : values()) if (t.height <= height && t.height >= best.height) best = t;
            return best.type;
        }
    }

    public enum LPCDNResolution {
        ORIGINAL, LOW
    }

    public enum LPLinkType {
        @SerializedName("0") TCP(0),
        @SerializedName("1") UDP(1);
        private final int type;

        LPLinkType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPAspectRatio {
        Fit, Fill
    }

    public enum LPVideoViewType {
        SURFACE_VIEW, TEXTURE_VIEW
    }

    public enum LPScreenShareState {
        INIT, START, PAUSE, RESUME, STOP, ERROR
    }

    public enum LPPPTShowWay {
        SHOW_FULL_SCREEN, SHOW_COVERED
    }

    public enum PPTEditMode {
        Normal, ShapeMode, SelectMode, EraserMode, PPTTouchMode
    }

    public enum ShapeType {
        @SerializedName("doodle") Doodle,
        @SerializedName("marker_doodle") MarkerDoodle,
        @SerializedName("line") Line,
        @SerializedName("arrow") Arrow,
        @SerializedName("rectangle") Rectangle,
        @SerializedName("oval") Oval,
        @SerializedName("text") Text,
        @SerializedName("mouse") Mouse,
        @SerializedName("laser") Laser
    }

    public enum MessageType {
        @SerializedName("text") Text,
        @SerializedName("emoji") Emoji,
        @SerializedName("image") Image
    }

    public enum LPForbidChatType {
        TYPE_ALL, TYPE_GROUP
    }

    public enum TemplateType {
        @SerializedName("triple") TRIPLE,
        @SerializedName("video") VIDEO,
        @SerializedName("live_wall") LIVE_WALL,
        @SerializedName("double_camera") DOUBLE_CAMERA
    }

    public enum SmallClassTemplateType {
        @SerializedName("0") DEFAULT,
        @SerializedName("1") ONEONONE
    }

    public enum RoomLayoutMode {
        BOARD(0), GALLERY(1);
        private final int layoutMode;

        RoomLayoutMode(int layoutMode) {
            this.layoutMode = layoutMode;
        }

        public int getLayoutMode() {
            return layoutMode;
        }

        public static RoomLayoutMode from(int layoutMode) {
            for (RoomLayoutMode m : values()) if (m.layoutMode == layoutMode) return m;
            return BOARD;
        }
    }

    public enum CloudRecordStatus {
        Stopped(0), Recording(1), Paused(2);
        private final int status;

        CloudRecordStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    public enum LPCloudVideoStatus {
        Stop(0), Play(1), Pause(2);
        private final int status;

        LPCloudVideoStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    public enum LPExamQuizType {
        Quiz(0), Exam(1);
        private final int type;

        LPExamQuizType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPQuizCacheStauts {
        QUIZ_ADD(0), QUIZ_START(1), QUIZ_END(2), QUIZ_SOLUTION(3), QUIZ_DELETE(4);
        private final int type;

        LPQuizCacheStauts(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPPKStatus {
        @SerializedName("0") PK_START,
        @SerializedName("1") PK_END
    }

    public enum BonusPointType {
        Add(1), Reduce(2);
        private final int type;

        BonusPointType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum ComponentType {
        Quiz("quiz"), Answer("answer"), Timer("timer"), Lottery("lottery"), Question("question");
        private final String componentType;

        ComponentType(String componentType) {
            this.componentType = componentType;
        }

        public String getComponentType() {
            return componentType;
        }
    }

    public enum StudyRoomMode {
        SelfStudy(0), Tutor(1), Discuss(2);
        private final int value;

        StudyRoomMode(int value) {
            this.value = value;
        }

        public int getStudyRoomModeValue() {
            return value;
        }
    }

    public enum ZXYBConnectStatus {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    public enum ZXYBConnectType {
        BLE, USB
    }
}

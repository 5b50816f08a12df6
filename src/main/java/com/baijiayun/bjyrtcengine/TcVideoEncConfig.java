/*
 * Builds the list of Tencent TRTC encoder presets that the shared video encoder config chooses
 * from; each preset wraps a TRTCVideoEncParam. initSupportedVideoPropList fills lstVideoProps from
 * a fixed table, using the orientation given by the static mode field. createParam builds each
 * TRTC parameter, and convertToVideoResolution turns its resolution constant into a width and
 * height for the base props. When bitrate or frame rate are edited on a preset, updateProps copies
 * them back into the wrapped TRTC parameter.
 */
package com.baijiayun.bjyrtcengine;

import com.tencent.trtc.TRTCCloudDef;

// 腾讯云的编码配置
public class TcVideoEncConfig extends VideoEncConfig{
    /**
     * Shared by all instances and read when the preset list is built, so it must be set before
     * that happens. A value of 0 selects landscape, any positive value selects portrait, and a
     * negative value leaves the list empty.
     */
    public static int mode;
    @Override
    protected void initSupportedVideoPropList() {
        initParam(mode);
    }

    /**
     * Adds twenty presets, all at 15 fps, and the order of additions is the order in
     * lstVideoProps. Three entries share TRTC_VIDEO_RESOLUTION_120_120 and differ only in bitrate
     * (80, 100 and 200).
     */
    private void initParam(int mode){
        if( mode < 0 )
            return;

        //[320x240@15fps, bps:250]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_240, 15,250, mode)));
        //[640x480@15fps, bps:600]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480, 15,600, mode)));
        //[1280x720@15fps, bps:1200]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720, 15,1200, mode)));
        //[1920x1080@15fps, bps:3000]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080, 15,3000, mode)));

        //[320x240@15fps, bps:100]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_90, 15,100, mode)));
        //[320x240@15fps, bps:80]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_120_120, 15,80, mode)));
        //[320x240@15fps, bps:100]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_120_120, 15,100, mode)));
        //[320x240@15fps, bps:200]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_120_120, 15,200, mode)));

        //[320x240@15fps, bps:100]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_120, 15,100, mode)));
        //[240x180@15fps, bps:150]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_240_180, 15,150, mode)));
        //[320x240@15fps, bps:150]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_256_144, 15,150, mode)));
        //[320x240@15fps, bps:200]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_280_210, 15,200, mode)));
        //[320x180@15fps, bps:250]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_180, 15,250, mode)));
        //[320x240@15fps, bps:300]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_400_300, 15,300, mode)));
        //[320x240@15fps, bps:350]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_270, 15,350, mode)));
        //[480x360@15fps, bps:400]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_360, 15,400, mode)));

        //[320x240@15fps, bps:350]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_480, 15,350, mode)));
        //[640x360@15fps, bps:550]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360, 15,550, mode)));
        //[960x540@15fps, bps:850]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540, 15,850, mode)));
        //[960x720@15fps, bps:1000]
        lstVideoProps.add(new TcVideoProps(createParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_720, 15,1000, mode)));
    }

    /**
     * Sets only the resolution, orientation, frame rate and bitrate. Every other TRTCVideoEncParam
     * field keeps its constructor value, including the enableAdjustRes that toString prints.
     */
    TRTCCloudDef.TRTCVideoEncParam createParam(int videoResolution, int videoFps, int videoBitrate, int mode){
        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
        param.videoResolution = videoResolution;
        // Any mode other than 0 maps to portrait, so mode 1 gives portrait. Negative modes never
        // reach here because initParam returns early.
        param.videoResolutionMode = mode == 0 ? TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE : TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        param.videoFps = videoFps;
        param.videoBitrate = videoBitrate;

        return param;
    }

    /**
     * Maps a TRTC resolution constant to a pixel size for VideoBaseProps. Ten constants are
     * listed, and every other one falls to the default of 320x240. For example,
     * TRTC_VIDEO_RESOLUTION_160_90 and TRTC_VIDEO_RESOLUTION_400_300 both come back as 320x240,
     * while 960_720 keeps the initial 960x720.
     */
    public VideoBaseProps.VideoResolution convertToVideoResolution(int videoResolution) {
        int width = 960, height = 720;
        switch (videoResolution) {
            case TRTCCloudDef.TRTC_VIDEO_RESOLUTION_240_180:
                height = 180;
                width = 240;
                break;
            case TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_240:
                height = 240;
                width = 320;
                break;
            case TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_360:
                height = 360;
                width = 480;
                break;
            case TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480:
                height = 480;
                width = 640;
                break;
            case TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_720:
                break;
            case TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_180:
                height = 180;
                width = 320;
                break;
            case TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360:
                height = 360;
                width = 640;
                break;
            case TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540:
                height = 540;
                width = 960;
                break;
            case TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720:
                height = 720;
                width = 1280;
                break;
            case TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080:
                height = 1080;
                width = 1920;
                break;
            default:
                height = 240;
                width = 320;
                break;
        }

        return new VideoBaseProps.VideoResolution(width, height);
    }

    /**
     * This is an inner (non-static) class so its constructor can call the outer
     * convertToVideoResolution. The resolution it reports is fixed at creation and does not follow
     * later changes to encParam.
     */
    public class TcVideoProps extends VideoBaseProps {
        TRTCCloudDef.TRTCVideoEncParam encParam;
        public TcVideoProps(TRTCCloudDef.TRTCVideoEncParam params) {
            super( convertToVideoResolution(params.videoResolution),
                    params.videoFps,
                    params.videoBitrate);
            encParam = params;
        }

        /**
         * Pushes the base fields bitRate and frameRate into the TRTC parameter but leaves
         * resolution and orientation untouched. An edit to the base values reaches encParam only
         * after this runs.
         */
        @Override
        public void updateProps(){
            encParam.videoBitrate = bitRate;
            encParam.videoFps = frameRate;
        }

        /**
         * Reads fps and bitrate from encParam rather than from the base fields, so values edited
         * on the base appear here only after updateProps.
         */
        @Override
        public String toString() {
            return  "[" + resolution.width + "x" + resolution.height
                    + "@" + encParam.videoFps + "fps, bps:" + encParam.videoBitrate
                    + ", resolutionMode:" + encParam.videoResolutionMode + ", enableAdjustRes:" + encParam.enableAdjustRes +
                    "]";
        }
    };
}

package com.baijiayun.bjyrtcengine;

import com.tencent.trtc.TRTCCloudDef;

// 腾讯云的编码配置
public class TcVideoEncConfig extends VideoEncConfig{
    /**
     * Static, so the value present when initSupportedVideoPropList runs applies to every instance
     * built then. A negative value leaves the profile list empty.
     */
    public static int mode;
    @Override
    protected void initSupportedVideoPropList() {
        initParam(mode);
    }

    /**
     * Profiles are added in this fixed order; all use 15 fps and differ only in resolution code
     * and bitrate.
     */
    private void initParam(int mode){
        if( mode < 0 )
            return;

        //[320x240@15fps, bps:250]
        lstVideoProps.add(new TcVideoProps(createParam(56, 15,250, mode)));
        //[640x480@15fps, bps:600]
        lstVideoProps.add(new TcVideoProps(createParam(62, 15,600, mode)));
        //[1280x720@15fps, bps:1200]
        lstVideoProps.add(new TcVideoProps(createParam(112, 15,1200, mode)));
        //[1920x1080@15fps, bps:3000]
        lstVideoProps.add(new TcVideoProps(createParam(114, 15,3000, mode)));

        //[320x240@15fps, bps:100]
        lstVideoProps.add(new TcVideoProps(createParam(100, 15,100, mode)));
        //[320x240@15fps, bps:80]
        lstVideoProps.add(new TcVideoProps(createParam(1, 15,80, mode)));
        //[320x240@15fps, bps:100]
        lstVideoProps.add(new TcVideoProps(createParam(1, 15,100, mode)));
        //[320x240@15fps, bps:200]
        lstVideoProps.add(new TcVideoProps(createParam(1, 15,200, mode)));

        //[320x240@15fps, bps:100]
        lstVideoProps.add(new TcVideoProps(createParam(50, 15,100, mode)));
        //[240x180@15fps, bps:150]
        lstVideoProps.add(new TcVideoProps(createParam(52, 15,150, mode)));
        //[320x240@15fps, bps:150]
        lstVideoProps.add(new TcVideoProps(createParam(102, 15,150, mode)));
        //[320x240@15fps, bps:200]
        lstVideoProps.add(new TcVideoProps(createParam(54, 15,200, mode)));
        //[320x180@15fps, bps:250]
        lstVideoProps.add(new TcVideoProps(createParam(104, 15,250, mode)));
        //[320x240@15fps, bps:300]
        lstVideoProps.add(new TcVideoProps(createParam(58, 15,300, mode)));
        //[320x240@15fps, bps:350]
        lstVideoProps.add(new TcVideoProps(createParam(106, 15,350, mode)));
        //[480x360@15fps, bps:400]
        lstVideoProps.add(new TcVideoProps(createParam(60, 15,400, mode)));

        //[320x240@15fps, bps:350]
        lstVideoProps.add(new TcVideoProps(createParam(7, 15,350, mode)));
        //[640x360@15fps, bps:550]
        lstVideoProps.add(new TcVideoProps(createParam(108, 15,550, mode)));
        //[960x540@15fps, bps:850]
        lstVideoProps.add(new TcVideoProps(createParam(110, 15,850, mode)));
        //[960x720@15fps, bps:1000]
        lstVideoProps.add(new TcVideoProps(createParam(64, 15,1000, mode)));
    }

    /**
     * Mode 0 selects landscape; any other value, positive or not, selects portrait.
     */
    TRTCCloudDef.TRTCVideoEncParam createParam(int videoResolution, int videoFps, int videoBitrate, int mode){
        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
        param.videoResolution = videoResolution;
        param.videoResolutionMode = mode == 0 ? TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE : TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        param.videoFps = videoFps;
        param.videoBitrate = videoBitrate;

        return param;
    }

    /**
     * Maps a resolution code to pixel size. 64 keeps the initial 960x720; codes not listed, such
     * as 1, 7, 100, 102 and 106, fall to the 320x240 default.
     */
    public VideoBaseProps.VideoResolution convertToVideoResolution(int videoResolution) {
        int width = 960, height = 720;
        switch (videoResolution) {
            case 52:
                height = 180;
                width = 240;
                break;
            case 56:
                height = 240;
                width = 320;
                break;
            case 60:
                height = 360;
                width = 480;
                break;
            case 62:
                height = 480;
                width = 640;
                break;
            case 64:
                break;
            case 104:
                height = 180;
                width = 320;
                break;
            case 108:
                height = 360;
                width = 640;
                break;
            case 110:
                height = 540;
                width = 960;
                break;
            case 112:
                height = 720;
                width = 1280;
                break;
            case 114:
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
     * Inner class because its constructor calls the enclosing instance's convertToVideoResolution.
     * Width and height come from that mapping, not from encParam.
     */
    public class TcVideoProps extends VideoBaseProps {
        TRTCCloudDef.TRTCVideoEncParam encParam;
        public TcVideoProps(TRTCCloudDef.TRTCVideoEncParam params) {
            super( convertToVideoResolution(params.videoResolution),
                    params.videoFps,
                    params.videoBitrate);
            encParam = params;
        }

        @Override
        public void updateProps(){
            encParam.videoBitrate = bitRate;
            encParam.videoFps = frameRate;
        }

        @Override
        public String toString() {
            return  "[" + resolution.width + "x" + resolution.height
                    + "@" + encParam.videoFps + "fps, bps:" + encParam.videoBitrate
                    + ", resolutionMode:" + encParam.videoResolutionMode + ", enableAdjustRes:" + encParam.enableAdjustRes +
                    "]";
        }
    };
}

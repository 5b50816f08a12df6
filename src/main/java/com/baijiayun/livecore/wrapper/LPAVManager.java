package com.baijiayun.livecore.wrapper;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.wrapper.model.LPMediaServerInfoModel;

/**
 * Lifecycle implied by these methods: init, then getPlayer or getRecorder, then destroy. init
 * reports its outcome as an LPError value.
 */
public interface LPAVManager {

    /**
     * init manager
     */
    LPError init(int token, LPMediaServerInfoModel mediaServerInfo);

    /**
     * get player
     *
     * @return player instance
     */
    LPPlayer getPlayer();

    /**
     * get recorder
     *
     * @return recorder instance
     */
    LPRecorder getRecorder();

    /**
     * set remote default video stream type
     */
    void setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType streamType);

    /**
     * destroy manager
     */
    void destroy();
}

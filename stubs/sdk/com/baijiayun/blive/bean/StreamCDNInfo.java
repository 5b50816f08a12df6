/*
 * Stand-in for the maker's cloud-live (BLive) SDK: one CDN address of a mixed stream.
 */
package com.baijiayun.blive.bean;

import com.baijiayun.blive.context.BLiveDef;

public class StreamCDNInfo {
    private String rtmpUrl;
    private String flvUrl;
    private BLiveDef.BLiveResolution resolution;

    public StreamCDNInfo(String rtmpUrl, String flvUrl, BLiveDef.BLiveResolution resolution) {
        this.rtmpUrl = rtmpUrl;
        this.flvUrl = flvUrl;
        this.resolution = resolution;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public BLiveDef.BLiveResolution getResolution() {
        return resolution;
    }
}

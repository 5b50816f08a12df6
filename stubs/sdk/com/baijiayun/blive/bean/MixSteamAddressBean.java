/*
 * Stand-in for the maker's cloud-live (BLive) SDK: the addresses of a mixed stream and whether it is
 * pulled from the CDN.
 */
package com.baijiayun.blive.bean;

import java.util.ArrayList;
import java.util.List;

public class MixSteamAddressBean {
    private boolean pull;
    private final List<StreamResolution> streamResolutionList = new ArrayList<>();

    public MixSteamAddressBean(boolean pull) {
        this.pull = pull;
    }

    public boolean getPull() {
        return pull;
    }

    public List<StreamResolution> getStreamResolutionList() {
        return streamResolutionList;
    }
}

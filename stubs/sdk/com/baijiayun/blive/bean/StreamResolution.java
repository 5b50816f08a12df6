/*
 * Stand-in for the maker's cloud-live (BLive) SDK: the CDN addresses of one resolution of a mixed stream.
 */
package com.baijiayun.blive.bean;

import java.util.ArrayList;
import java.util.List;

public class StreamResolution {
    private final List<StreamCDNInfo> cdnList = new ArrayList<>();

    public List<StreamCDNInfo> getCdnList() {
        return cdnList;
    }
}

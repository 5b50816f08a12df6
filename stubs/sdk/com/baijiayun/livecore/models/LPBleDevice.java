/* Stand-in for the maker's live-class SDK: LPBleDevice. */
package com.baijiayun.livecore.models;

public class LPBleDevice {}

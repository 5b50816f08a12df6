/*
 * Stand-in for the maker's playback SDK: the key data of an encrypted (.ev2) video file.
 */
package com.baijiayun.playback.bean;

public class PBEv2FileData {
    public byte[] key;
    public long headerLength;
}

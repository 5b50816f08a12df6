/*
 * Stand-in for the maker's RTC engine SDK: one encoder profile (resolution, frame rate, bitrate).
 */
package com.baijiayun.bjyrtcengine;

public abstract class VideoBaseProps {
    public VideoResolution resolution;
    public int frameRate;
    public int bitRate;
    public int minBitRate;

    public VideoBaseProps(VideoResolution resolution, int frameRate, int bitRate) {
        this.resolution = resolution;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
        this.minBitRate = bitRate;
    }

    /** Pushes frameRate and bitRate into the engine's own parameter object. */
    public abstract void updateProps();

    public static class VideoResolution {
        public int width;
        public int height;

        public VideoResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}

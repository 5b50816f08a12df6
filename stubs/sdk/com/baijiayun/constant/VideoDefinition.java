/*
 * Stand-in for the maker's player SDK: the definitions (qualities) a video comes in, lowest first,
 * each with the key the video info uses for it.
 */
package com.baijiayun.constant;

public enum VideoDefinition {
    SD("low"),
    HD("high"),
    SHD("superHD"),
    _720P("720p"),
    _1080P("1080p"),
    Audio("audio");

    private final String type;

    VideoDefinition(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** The definition with the given key, or null. */
    public static VideoDefinition fromType(String type) {
        for (VideoDefinition d : values()) {
            if (d.type.equals(type)) {
                return d;
            }
        }
        return null;
    }
}

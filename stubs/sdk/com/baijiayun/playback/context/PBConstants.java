/*
 * Stand-in for the maker's playback SDK: the constants a playback room reads.
 */
package com.baijiayun.playback.context;

public class PBConstants {
    /** The page that shows animated slides; a room's partner config may replace it. */
    public static String BASE_ANIM_PPT_URL = "";

    public enum TemplateType {
        DOUBLE_CAMERA, TRIPLE, VIDEO, SINGLE
    }

    public enum LPUserType {
        Student, Teacher, Assistant, Visitor
    }
}

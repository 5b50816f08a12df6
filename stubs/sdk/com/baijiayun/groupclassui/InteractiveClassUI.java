/*
 * Stand-in for the maker's group-class UI SDK: the entry to an interactive (small-group) classroom.
 * Entering runs the in-tree room core as the live-class entry does; the classroom screens and media
 * engine are not emulated, so a dialog then says how far it came, with what was given.
 */
package com.baijiayun.groupclassui;

import android.content.Context;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;

public class InteractiveClassUI {
    public static final String NOT_EMULATED = "the interactive classroom is not emulated";

    public static void enterRoom(Context context, LPJoinCodeEnterRoomModel model) {
        LiveSDKWithUI.enter(context, NOT_EMULATED, model);
    }
}

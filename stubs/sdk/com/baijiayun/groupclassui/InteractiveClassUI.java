/*
 * Stand-in for the maker's group-class UI SDK: the entry to an interactive (small-group) classroom. It
 * needs the maker's live servers and media engine, which are not emulated, so entering shows that
 * failure with what was given.
 */
package com.baijiayun.groupclassui;

import android.content.Context;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;

public class InteractiveClassUI {
    public static final String NOT_EMULATED = "the interactive classroom is not emulated";

    public static void enterRoom(Context context, LPJoinCodeEnterRoomModel model) {
        LiveSDKWithUI.showNotEmulated(context, NOT_EMULATED, model);
    }
}

/*
 * Stand-in for the maker's live-class UI SDK: the entry to a live classroom. The classroom needs the
 * maker's live servers and media engine, which are not emulated, so entering shows that failure with
 * what was given (join code, user name, role) instead of opening a room.
 */
package com.baijiayun.live.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;

public class LiveSDKWithUI {
    public static final String NOT_EMULATED = "the live classroom is not emulated";

    public static void enterRoom(Context context, LPJoinCodeEnterRoomModel model) {
        showNotEmulated(context, NOT_EMULATED, model);
    }

    /** Shows the failure in a dialog over an activity, or as a toast. */
    public static void showNotEmulated(Context context, String what, LPJoinCodeEnterRoomModel model) {
        String msg = what + "\njoin code: " + model.joinCode + "\nuser: " + model.userName + " (" + model.userType + ")";
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }
}

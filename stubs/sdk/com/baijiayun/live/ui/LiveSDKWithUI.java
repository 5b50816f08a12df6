/*
 * Stand-in for the maker's live-class UI SDK: the entry to a live classroom. Entering runs the in-tree
 * room core (LiveRoomImpl) with the join code: the web server's enter, the master server, the room
 * server login and the audio/video manager, against the live servers under the backend setting. The
 * classroom screens and the media engine behind them are not emulated, so when the room is entered
 * (or entering fails) a dialog says how far it came, with what was given (join code, user name, role).
 */
package com.baijiayun.live.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;

public class LiveSDKWithUI {
    public static final String NOT_EMULATED = "the live classroom is not emulated";

    public static void enterRoom(Context context, LPJoinCodeEnterRoomModel model) {
        enter(context, NOT_EMULATED, model);
    }

    /** Enters the room through the room core, then shows how far it came. */
    public static void enter(Context context, String what, LPJoinCodeEnterRoomModel model) {
        LiveRoomImpl room = new LiveRoomImpl(context);
        int[] steps = {0, 0};
        room.enterRoomByJoinCode(model, new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int step, int totalStep) {
                steps[0] = step;
                steps[1] = totalStep;
            }

            @Override
            public void onLaunchError(LPError error) {
                showNotEmulated(context, what + "\nentering stopped after step " + steps[0] + "/" + steps[1] + ": " + error.getMessage(), model);
                room.quitRoom();
            }

            @Override
            public void onLaunchSuccess(LiveRoom liveRoom) {
                showNotEmulated(context, what + "\nthe room was entered (" + steps[1] + "/" + steps[1] + ")", model);
            }
        });
    }

    /** Shows the failure in a dialog over an activity, or as a toast, on the main thread (the room's servers answer on their own). */
    public static void showNotEmulated(Context context, String what, LPJoinCodeEnterRoomModel model) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showNotEmulated(context, what, model));
            return;
        }
        String msg = what + "\njoin code: " + model.joinCode + "\nuser: " + model.userName + " (" + model.userType + ")";
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }
}

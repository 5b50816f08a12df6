/*
 * Holds a single process-wide CCPlayer together with the activity passed to the first getInstance
 * call. Activities passed in later calls are ignored until release clears the static instance,
 * after which the next getInstance builds a fresh manager.
 */
package com.baijiayun.sihaigongkao.ccvideo.player;

import android.app.Activity;

import com.baijiayun.sihaigongkao.xApp;
import com.wangxiao.baselib.util.LogUtils;

public class CCPlayerManager {

    private Activity mActivity;

    private static volatile CCPlayerManager manager;

    private CCPlayerManager(Activity activity) {
        mActivity = activity;
    }


    /**
     * Double-checked locking on the volatile field, so concurrent first calls create only one
     * manager.
     */
    public static CCPlayerManager getInstance(Activity activity) {
        if (manager == null) {
            synchronized (CCPlayerManager.class) {
                if (manager == null) {
                    manager = new CCPlayerManager(activity);
                }
            }
        }
        return manager;
    }

    /**
     * Created lazily with the stored activity; the same player is returned until release.
     */
    public CCPlayer getPlayer() {
        if (mPlayer == null) {
            mPlayer = new CCPlayer(mActivity);
        }
        LogUtils.d("cc player = " + mPlayer);
        return mPlayer;
    }

    private CCPlayer mPlayer;

    /**
     * Also runs when no player has been created: the fields and the static instance are still
     * cleared and the DRM stream is disconnected.
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.release();
        }
        mPlayer = null;
        mActivity = null;
        manager = null;
        xApp.getDRMServer().disconnectCurrentStream();
    }

}

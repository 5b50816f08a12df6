/*
 * Stand-in for the maker's player UI SDK: the player screen, a full-screen dialog holding the in-tree
 * player (VideoPlayerFactory, BJYPlayerView) with a title and a status line that shows the player's
 * state and errors. Closing it posts a BJYPBExitEvent with the course and the watched time.
 */
package com.baijiayun.videoplayer.ui.playback;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.event.BJYPBExitEvent;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import org.greenrobot.eventbus.EventBus;

class PlayerDialog extends Dialog {
    final IBJYVideoPlayer player;
    final TextView statusView;
    private String courseId, courseType, chapterId;

    PlayerDialog(Context context, VideoPlayerConfig config, String title) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        VideoPlayerFactory.Builder builder = new VideoPlayerFactory.Builder()
                .setContext(context)
                .setSupportBackgroundAudio(config != null && config.supportBackgroundAudio)
                .setSupportLooping(config != null && config.supportLooping)
                .setSupportBreakPointPlay(config != null && config.supportBreakPointPlay);
        if (context instanceof LifecycleOwner) {
            builder.setLifecycle(((LifecycleOwner) context).getLifecycle());
        }
        player = builder.build();
        BJYPlayerView playerView = VideoPlayerFactory.createPlayerView(context);
        player.bindPlayerView(playerView);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        root.addView(titleView);
        root.addView(playerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        statusView = new TextView(context);
        root.addView(statusView);
        setContentView(root);

        player.addOnPlayerStatusChangeListener(status -> statusView.setText(status.name()));
        player.addOnPlayerErrorListener(error -> statusView.setText(error.getCode() + ": " + error.getMessage()));
        setOnDismissListener(d -> onClosed());
    }

    void setCourse(String courseId, String courseType, String chapterId) {
        this.courseId = courseId;
        this.courseType = courseType;
        this.chapterId = chapterId;
    }

    private void onClosed() {
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        player.release();
        if (courseId != null && !courseId.isEmpty() && courseType != null && !courseType.isEmpty() && chapterId != null && !chapterId.isEmpty()) {
            EventBus.getDefault().post(new BJYPBExitEvent(courseId, courseType, chapterId, position, duration));
        }
    }
}

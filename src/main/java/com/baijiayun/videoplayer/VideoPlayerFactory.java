/*
 * Creates IBJYVideoPlayer instances and player views. Builder collects options through chained
 * setters. build then picks BJYVideoPlayerMixedImpl when mixed playback was requested, or
 * BJYVideoPlayerImpl otherwise. It pushes the options into the new player in a fixed order:
 * background audio, looping, preferred definitions, lifecycle observer, break-point memory, then
 * user info. createDefaultVideoPlayer bypasses the Builder and passes a null context.
 */
package com.baijiayun.videoplayer;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

import java.util.List;

public class VideoPlayerFactory {

    public static class Builder {
        private Context mContext; // 必须传递的
        private boolean supportBackgroundAudio = false; // 是否支持后台音频播放
        private boolean supportLooping = false; // 是否支持循环播放
        private boolean supportBreakPointPlay = false;
        private boolean isMixedPlayback = false; // 是否使用融合方案
        private String userName;
        private String userIdentity;
        private List<VideoDefinition> preferredDefinitionList; // 设置清晰度
        private Lifecycle lifecycle = null;

        public Builder setContext(Context context) {
            // Stores the application context, so the player holds no Activity reference. A null
            // argument throws here.
            mContext = context.getApplicationContext();
            return this;
        }

        public Builder setMixedPlayback(boolean mixedPlayback) {
            this.isMixedPlayback = mixedPlayback;
            return this;
        }

        public Builder setSupportBackgroundAudio(boolean supportBackgroundAudio) {
            this.supportBackgroundAudio = supportBackgroundAudio;
            return this;
        }

        public Builder setSupportLooping(boolean supportLooping) {
            this.supportLooping = supportLooping;
            return this;
        }

        public Builder setPreferredDefinitions(List<VideoDefinition> definitionList) {
            this.preferredDefinitionList = definitionList;
            return this;
        }

        public Builder setSupportBreakPointPlay(boolean supportBreakPointPlay) {
            this.supportBreakPointPlay = supportBreakPointPlay;
            return this;
        }

        public Builder setUserInfo(String userName, String userIdentity) {
            this.userName = userName;
            this.userIdentity = userIdentity;
            return this;
        }

        public Builder setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public IBJYVideoPlayer build() {

            // The context check runs before either constructor, so build throws
            // NullPointerException with this message if setContext was never called.
            BJYVideoPlayerImpl videoPlayer = isMixedPlayback ? new BJYVideoPlayerMixedImpl(checkNotNull(mContext, "context == null, please call setContext first.")) : new BJYVideoPlayerImpl(checkNotNull(mContext, "context == null, please call setContext first."));

            videoPlayer.supportBackgroundAudio(supportBackgroundAudio);
            videoPlayer.supportLooping(supportLooping);
            // Optional settings are applied only when set, so an unset list or lifecycle leaves
            // the player's own defaults in place.
            if (null != preferredDefinitionList)
                videoPlayer.setPreferredDefinitions(preferredDefinitionList);
            // Registering the player as an observer lets the given lifecycle's events reach it
            // through LifecycleObserver.
            if (null != lifecycle)
                lifecycle.addObserver(videoPlayer);
            if (supportBreakPointPlay)
                videoPlayer.enableBreakPointMemory(checkNotNull(mContext, "context == null"));
            // Forwards user info when either value is non-empty; e.g. name "" and id "42" still
            // calls setUserInfo("", "42"), while both empty skips the call.
            if (!TextUtils.isEmpty(userName) || !TextUtils.isEmpty(userIdentity)) {
                videoPlayer.setUserInfo(userName, userIdentity);
            }
            return videoPlayer;
        }

        private static <T> T checkNotNull(T reference, String errorMessage) {
            if (reference == null) {
                throw new NullPointerException(errorMessage);
            }
            return reference;
        }
    }

    public static IBJYVideoPlayer createDefaultVideoPlayer() {
        // Uses a null context and none of the Builder's options or its null check.
        return new BJYVideoPlayerImpl(null);
    }

    public static BJYPlayerView createPlayerView(Context context) {
        return new BJYPlayerView(context);
    }
}

/*
 * Adapts the DWIjkMediaPlayer SDK player to the IXMPlayer interface. The constructor configures
 * identity, the DRM port and auto-play, and registers SDK callbacks once; these callbacks forward
 * to whichever IXMPlayer listeners are set at the time of the event. playNet and playLocal first
 * tear down the current playback, then record the new source, reset the DRM server and prepare
 * asynchronously, and rePrepared replays the last recorded source. Most calls catch exceptions,
 * print them, and return 0 or false where a value is expected.
 */
package com.baijiayun.sihaigongkao.ccvideo.player;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Surface;

import com.baijiayun.sihaigongkao.xApp;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.zalveto.data.DefinitionInfo;
import com.wangxiao.baselib.util.LogUtils;

import java.util.Map;

public class CCPlayer implements IXMPlayer {

    /**
     * Each listener slot is null until its setter is called; the forwarders in initListener skip
     * null slots, so a listener can be set before or after playback starts.
     */
    private IXMPlayer.OnPreparedListener preparedListener;
    private IXMPlayer.OnCompletionListener completionListener;
    private IXMPlayer.OnInfoListener infoListener;
    private IXMPlayer.OnBufferingUpdateListener bufferingUpdateListener;
    private IXMPlayer.OnErrorListener errorListener;
    private IXMPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
    private IXMPlayer.OnCustomErrorListener customErrorListener;

    /**
     * Cached rate; getSpeed returns this value instead of querying the SDK.
     */
    private float mSpeed = 1F;
    private Surface surface;
    private final Activity mActivity;//外部播放依赖上下文，因此需要传递
    private String videoId;//网络播放依赖的videoId
    private String videoPath;//本地播放依赖的视频地址,
    private boolean isLocal;//是否是本地播放
    /**
     * Created with this object and never replaced; every method delegates to it.
     */
    private final DWIjkMediaPlayer player = new DWIjkMediaPlayer();

    public CCPlayer(Activity activity) {
        mActivity = activity;
        // Identifies the user by the app's uid and the client by the package name.
        player.setCustomId(xApp.getXInstance().getUid());
        player.setClientId(activity.getPackageName());
        player.setDRMServerPort(xApp.getDrmServerPort());
        //自动播放
        player.setAutoPlay(true);
        // Forces video mode, with a callback that does nothing.
        player.setDefaultPlayMode(MediaMode.VIDEO, mode -> {});
        player.setScreenOnWhilePlaying(true);
        //初始化监听器
        initListener();
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            this.surface = surface;
            // A null surface is stored but not passed on, so the SDK keeps whatever surface it
            // had.
            if (surface != null) {
                player.setSurface(surface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        try {
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        try {
            player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        try {
            player.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reset() {
        try {
            // After reset, getSpeed reports normal speed (1) until setSpeed is called; both play
            // methods reset, so a newly started video also reports 1.
            mSpeed = 1F;
            // Clearing the source means that a rePrepared after a bare reset calls playNet with an
            // empty id, because isLocal is false.
            isLocal = false;
            videoId = "";
            videoPath = "";
            player.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        try {
            reset();
            mSpeed = 1;
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            return player.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            // Any SDK exception is reported as not playing.
            return false;
        }
    }

    @Override
    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public void seekTo(long target) {
        try {
            player.seekTo(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSpeed(float speed) {
        try {
            // The speed is cached before the SDK call, so getSpeed reports the requested speed
            // even when the SDK throws.
            mSpeed = speed;
            player.setSpeed(speed);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public long getCurrentPosition() {
        try {
            return player.getCurrentPosition();
        } catch (Exception e) {
            e.printStackTrace();
            // Failure returns 0, which callers cannot tell apart from the very start of the video.
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            return player.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void rePrepared() {
        // The choice between the two sources depends on isLocal as set by the last playNet or
        // playLocal call.
        if (isLocal) {
            /*本地重新播放依赖视频地址*/
            playLocal(videoPath);
        } else {
            /*网络重新播放依赖videoId*/
            playNet(videoId);
        }
    }

    @Override
    public void playNet(String videoId) {
        try {
            // Each teardown step uses its own try/catch wrapper, so a failure in one does not skip
            // the others; the source is recorded only after reset, because reset clears isLocal,
            // videoId and videoPath.
            pause();
            stop();
            reset();
            isLocal = false;
            this.videoId = videoId;
            // Only the video id and the activity are passed, and the other three arguments are
            // empty strings.
            player.setVideoPlayInfo(videoId, "", "", "", mActivity);
            // Network playback resets the DRM server with reset(), whereas local playback uses
            // resetLocalPlay().
            xApp.getDRMServer().reset();
            player.setAudioPlay(false);// 设置为非音频播放模式
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void playLocal(String videoPath) {
        try {
            pause();
            stop();
            reset();
            isLocal = true;
            this.videoPath = videoPath;
            player.setOfflineVideoPath(videoPath, mActivity);
            xApp.getDRMServer().resetLocalPlay();
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, Integer> getDefinitions() {
        // This call has no try/catch, so SDK exceptions reach the caller.
        return player.getDefinitions();
    }

    @Override
    public void setDefinition(DefinitionInfo definition) {
        try {
            // Calls the SDK directly instead of this class's wrappers, so mSpeed and the recorded
            // source survive and a later rePrepared still replays the same video.
            player.pause();
            player.stop();
            player.reset();
            xApp.getDRMServer().reset();
            player.setDefinition(mActivity, definition.getDefinition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getVideoWidth() {
        try {
            return player.getVideoWidth();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getVideoHeight() {
        try {
            return player.getVideoHeight();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean getVideoScreenShot(Bitmap bitmap, String filePath) {
        if (player != null) {
            return player.getVideoScreenShot(bitmap, filePath);
        }
        return false;
    }

    @Override
    public void setOnPreparedListener(IXMPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void setOnCompletionListener(IXMPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void setOnInfoListener(IXMPlayer.OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    @Override
    public void setOnBufferingUpdateListener(IXMPlayer.OnBufferingUpdateListener bufferingUpdateListener) {
        this.bufferingUpdateListener = bufferingUpdateListener;
    }

    @Override
    public void setOnErrorListener(IXMPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void setOnVideoSizeChanged(IXMPlayer.OnVideoSizeChangedListener videoSizeChangedListener) {
        this.videoSizeChangedListener = videoSizeChangedListener;
    }

    @Override
    public void setOnCustomErrorListener(OnCustomErrorListener customErrorListener) {
        this.customErrorListener = customErrorListener;
    }

    private void initListener() {
        // Runs once from the constructor; each lambda reads its listener field when the event
        // fires, so listeners that are replaced later still receive events.
        player.setOnPreparedListener(ijkMediaPlayer -> {
            if (preparedListener != null) {
                preparedListener.onPreparedListener();
            }
        });
        player.setOnCompletionListener(ijkMediaPlayer -> {
            if (completionListener != null) {
                completionListener.onCompletionListener();
            }
        });
        player.setOnBufferingUpdateListener((player, i) -> {
            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onBufferingUpdateListener(i);
            }
        });
        // Both the info and the error callbacks return true to the SDK, which reports the event as
        // handled.
        player.setOnInfoListener((ijkMediaPlayer, i, i1) -> {
            if (infoListener != null) {
                infoListener.onInfoListener(i, i1);
            }
            return true;
        });
        // The SDK's own error path is separate from the generic error callback; it forwards the
        // exception's integer code together with the exception.
        player.setOnDreamWinErrorListener(e -> {
            if (customErrorListener != null) {
                customErrorListener.onCustomErrorListener(e.getIntErrorCode(), e);
            }
        });
        player.setOnErrorListener((ijkMediaPlayer, i, i1) -> {
            if (errorListener != null) {
                errorListener.onErrorListener(i, i1);
            }
            return true;
        });
        // Of the four size values, only the first two are forwarded as width and height; the other
        // two are only logged.
        player.setOnVideoSizeChangedListener((ijkMediaPlayer, i, i1, i2, i3) -> {
            LogUtils.d("i = " + i + " --- i1 = " + i1 + " --- i2 = " + i2 + " --- i3 = " + i3);
            if (videoSizeChangedListener != null) {
                videoSizeChangedListener.onVideoSizeChanged(i, i1);
            }
        });
    }
}

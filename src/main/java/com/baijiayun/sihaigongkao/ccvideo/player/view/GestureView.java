/*
 * Turns touches on the video area into player actions. A GestureDetector classifies each touch
 * sequence: taps and horizontal drags go to CCPlayerView, while vertical drags change the activity
 * window's brightness on the left half and the music-stream volume on the right half, with a
 * percentage badge. Both attachedToActivity and attachedToPlayView must be called, since checkNull
 * blocks forwarding until both are set. Per-gesture state (direction flags, starting brightness
 * and volume) is cleared on finger up or cancel. While locked, double taps, drags and long presses
 * are ignored.
 */
package com.baijiayun.sihaigongkao.ccvideo.player.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerView;
import com.wangxiao.baselib.util.LogUtils;

public class GestureView extends FrameLayout {

    private GestureDetector mGestureDetector;
    private CCPlayerView playerView;
    private FragmentActivity mActivity;

    /**
     * -1 means not yet captured for this gesture; each slide adds its offset to the value captured
     * at the first slide, so moves do not compound.
     */
    private float brightness = -1;
    /**
     * Same scheme as brightness: -1 until the first volume slide of a gesture reads the current
     * stream volume.
     */
    private int volume = -1;
    private AudioManager mAudioManager;
    private int mMaxVolume;

    private ImageView iv_vb;
    private TextView tv_vb;
    private LinearLayout ll_vb;

    /**
     * The direction flags lock a gesture into one mode until the finger lifts.
     */
    private boolean inLeft, inRight, inHorizontal, isScreenLock;

    public void attachedToActivity(FragmentActivity activity) {
        mActivity = activity;
    }

    public void attachedToPlayView(CCPlayerView playerView) {
        this.playerView = playerView;
    }

    public GestureView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.view_player_gesture, this, true);

        ll_vb = findViewById(R.id.ll_vb);
        iv_vb = findViewById(R.id.iv_vb);
        tv_vb = findViewById(R.id.tv_vb);

        mGestureDetector = new GestureDetector(context, mListener);

        // Every event also asks the parent not to intercept, so scrolling containers cannot steal
        // the drag.
        setOnTouchListener((v, event) -> {


            //禁止父控件拦截触摸事件
            getParent().requestDisallowInterceptTouchEvent(true);


            final int action = event.getAction();

            // State is reset before the detector sees the up event; onGestureEnd also hides the
            // badge.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                onGestureEnd();
                inLeft = false;
                inRight = false;
                inHorizontal = false;
                volume = -1;
                brightness = -1f;
            }

            // onDown returns true, so the detector claims the whole sequence and later scroll and
            // tap callbacks arrive.
            return mGestureDetector.onTouchEvent(event);

        });

    }

    private void onDownPress() {
        if (checkNull()) {
            return;
        }
        playerView.onDownPress();
    }


    private void onGestureEnd() {
        ll_vb.setVisibility(GONE);
        if (checkNull()) {
            return;
        }
        playerView.onGestureEnd();
    }

    private final GestureDetector.OnGestureListener mListener =
            new GestureDetector.SimpleOnGestureListener() {

                // Down position of the current gesture; it picks the side and the top-edge
                // exclusion.
                private float mXDown, mYDown;

                @Override
                public boolean onDown(MotionEvent e) {
                    mXDown = e.getX();
                    mYDown = e.getY();
                    onDownPress();

                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    onSingleClick();
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Double taps are ignored while locked, but single taps still reach the
                    // player.
                    if (isScreenLock) {
                        return false;
                    }
                    onDoubleClick();
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                        float distanceY) {

                    if (isScreenLock || e1 == null || e2 == null) {
                        return false;
                    }

                    // Drags that start within the top 96 raw pixels are ignored.
                    if (mYDown < 96) {
                        return false;
                    }


                    // Horizontal mode is chosen only if a step moves more in X than in Y before
                    // any side was chosen; once set, it lasts for the gesture.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && !inLeft && !inRight) {
                        inHorizontal = true;
                    }

                    if (inHorizontal) {
                        onHorizenalScroll(mXDown, e1.getX(), e2.getX());
                    } else {
                        // Side comes from the down point's X; a down exactly at the centre matches
                        // neither side and changes nothing.
                        if (mXDown < getWidth() / 2f) {
                            inLeft = true;
                            onLeftScroll(e1.getY(), e2.getY());
                        } else if (mXDown > getWidth() / 2f) {
                            inRight = true;
                            onRightScroll(e1.getY(), e2.getY());
                        }
                    }

                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);

                    if (isScreenLock) {
                        return;
                    }

                    if (e == null) {
                        return;
                    }

                    // Long presses only log which half was pressed.
                    if (mXDown < getWidth() / 2f) {
                        LogUtils.d("左侧长按");
                    } else if (mXDown > getWidth() / 2f) {
                        LogUtils.d("右侧长按");
                    }

                }
            };

    private void onSingleClick() {
        if (checkNull()) {
            return;
        }
        playerView.onSingleClick();
    }

    private void onDoubleClick() {
        if (checkNull()) {
            return;
        }
        playerView.onDoubleClick();
    }

    private void onHorizenalScroll(float mXDown, float currentX, float downX) {
        if (checkNull()) {
            return;
        }
        playerView.onHorizontalScroll(mXDown, currentX, downX);
    }

    private void onLeftScroll(float currentY, float downY) {
        if (checkNull()) {
            return;
        }
        // (start Y − current Y) / height, so an upward drag is positive: from 800 to 600 on a
        // 1000-pixel view gives 0.2.
        float percent = (currentY - downY) / this.getHeight();
        onBrightnessSlide(percent);
    }

    private void onRightScroll(float currentY, float downY) {
        if (checkNull()) {
            return;
        }
        float percent = (currentY - downY) / this.getHeight();
        onVolumeSlide(percent);
    }


    public void setScreenLock(boolean isLock) {
        isScreenLock = isLock;
    }

    /**
     * A negative window brightness means the system default, so the start is taken as 0.5. The
     * result is clamped to 0.01–1.0: 0.5 + 0.2 gives 0.7, shown as "70%".
     */
    private void onBrightnessSlide(float percent) {
        if (brightness < 0) {
            brightness = mActivity.getWindow().getAttributes().screenBrightness;
            if (brightness <= 0f) {
                brightness = 0.5f;
            } else if (brightness < 0.01f) {
                brightness = 0.01f;
            }
        }
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.screenBrightness = brightness + percent;
        if (lp.screenBrightness > 1.0f) {
            lp.screenBrightness = 1.0f;
        } else if (lp.screenBrightness < 0.01f) {
            lp.screenBrightness = 0.01f;
        }
        mActivity.getWindow().setAttributes(lp);

        ll_vb.setVisibility(VISIBLE);
        tv_vb.setText(((int) (lp.screenBrightness * 100)) + "%");
        iv_vb.setImageResource(R.drawable.ic_brightness_white);
    }

    private void onVolumeSlide(float percent) {
        if (mAudioManager == null) {
            // The AudioManager is fetched from the player once, on the first volume slide.
            mAudioManager = playerView.getAudioManager();
            mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        if (volume == -1) {
            volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume < 0) {
                volume = 0;
            }
        }
        // With max 15, start 5 and percent 0.2: (int)3.0 + 5 = 8, clamped to 0–15, shown as
        // 8*100/15 = 53%. Flags 0 shows no system volume UI.
        int index = (int) (percent * mMaxVolume) + volume;
        if (index > mMaxVolume) {
            index = mMaxVolume;
        } else if (index < 0) {
            index = 0;
        }
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index,
                0);
        int volumePercent = (index * 100 / mMaxVolume);

        ll_vb.setVisibility(VISIBLE);
        tv_vb.setText(volumePercent + "%");
        iv_vb.setImageResource(R.drawable.ic_volume_up_white);

    }

    /**
     * True while either the player or the activity is missing, which stops all forwarding.
     */
    private boolean checkNull() {
        return playerView == null || mActivity == null;
    }


}

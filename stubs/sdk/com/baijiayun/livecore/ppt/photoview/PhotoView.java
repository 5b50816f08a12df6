/* Stand-in for the maker's live-class SDK: PhotoView, an ImageView that zooms by pinch (and double tap) around the
 * gesture's focus point and reports taps. The zoom is applied as the view's scale about a pivot. */
package com.baijiayun.livecore.ppt.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 3f;

    private float scale = MIN_SCALE;
    private boolean zoomable = true;
    private boolean doubleTapScaleEnable = true;
    private OnScaleChangedListener onScaleChangedListener;
    private OnViewTapListener onViewTapListener;
    private OnDoubleTapListener onDoubleTapListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float next = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                if (next != scale) {
                    float factor = next / scale;
                    applyScale(next, detector.getFocusX(), detector.getFocusY());
                    if (onScaleChangedListener != null) {
                        onScaleChangedListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                    }
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleTapListener != null) {
                    onDoubleTapListener.onDoubleTapConfirmed();
                }
                if (zoomable && doubleTapScaleEnable) {
                    float next = scale < MAX_SCALE ? Math.min(MAX_SCALE, scale * 2) : MIN_SCALE;
                    float factor = next / scale;
                    applyScale(next, e.getX(), e.getY());
                    if (onScaleChangedListener != null) {
                        onScaleChangedListener.onScaleChange(factor, e.getX(), e.getY());
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public float getScale() {
        return scale;
    }

    /** Zooms to scale about (focusX, focusY); a scale outside MIN_SCALE..MAX_SCALE is refused. */
    public void setScale(float scale, float focusX, float focusY, boolean animate) {
        if (scale < MIN_SCALE || scale > MAX_SCALE) {
            throw new IllegalArgumentException("Scale must be within " + MIN_SCALE + ".." + MAX_SCALE + ": " + scale);
        }
        applyScale(scale, focusX, focusY);
    }

    private void applyScale(float scale, float focusX, float focusY) {
        this.scale = scale;
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(scale);
        setScaleY(scale);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            applyScale(MIN_SCALE, getPivotX(), getPivotY());
        }
    }

    public void setDoubleTapScaleEnable(boolean enable) {
        this.doubleTapScaleEnable = enable;
    }

    public void setOnScaleChangedListener(OnScaleChangedListener listener) {
        this.onScaleChangedListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        this.onDoubleTapListener = listener;
    }
}

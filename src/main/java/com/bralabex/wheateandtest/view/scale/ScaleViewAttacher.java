/*
 * Lets the user zoom and pan an ImageView's drawable with two matrices: baseMatrix fits the
 * drawable into the view, suppMatrix holds zoom and pan, and drawMatrix, their product, is what
 * the view draws. Each gesture handler changes suppMatrix and then calls apply, which moves the
 * image back into bounds and hands drawMatrix to the view. reset needs a laid-out view: before
 * layout its width and height are zero, and baseMatrix then stays the identity.
 */
package com.bralabex.wheateandtest.view.scale;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch handling of a ScaleView: the image starts fitted and centred; pinching zooms between 1x
 * and 3x, a double tap switches between 1x and 2x, dragging moves a zoomed image within its
 * bounds, and a single tap goes to the OnTabClickListener.
 */
public class ScaleViewAttacher implements View.OnTouchListener {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    /**
     * Only ever scaled uniformly and translated, so its X scale is the zoom level that getScale
     * reads.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private OnTabClickListener onTabClickListener;

    public interface OnTabClickListener {
        void onTabClick(View view);
    }

    public ScaleViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(ScaleViewAttacher.this.imageView);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin keeps float drift near 1x from counting as zoomed; at 1.6x the
                // factor is 1/1.6 = 0.625, and at 1x it is 2.
                float target = getScale() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                zoom(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the old position minus the new one, so negating them moves the
                // image with the finger; apply cancels the move along any axis where the image
                // fits the view.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale() * factor;
                // Picks the factor that lands exactly on a bound: at 2.8x a factor of 1.2 (3.36x)
                // becomes 3/2.8 ≈ 1.07, and at 1.1x a factor of 0.8 becomes 1/1.1 ≈ 0.91.
                if (scale < 1f) {
                    factor = 1f / getScale();
                } else if (scale > MAX_SCALE) {
                    factor = MAX_SCALE / getScale();
                }
                zoom(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both detectors see every event, and returning true consumes the whole gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Fits the drawable into the view, centred, at 1x.
     */
    void reset() {
        Drawable d = imageView.getDrawable();
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float focusX, float focusY) {
        // Scaling about the focus point keeps the pixel under the fingers, or under the tap, fixed
        // on screen.
        suppMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    /**
     * Keeps the image covering the view where it is larger than it, and centred where smaller.
     */
    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        Drawable d = imageView.getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float vw = imageView.getWidth(), vh = imageView.getHeight();
            // On an axis where the image is no larger than the view it is centred; a larger one
            // moves only to close a gap at an edge. In a view 1000 wide, left -100 and right 800
            // give dx 150, left 50 gives -50, and right 500 (left -1500) gives 500.
            float dx = rect.width() <= vw ? (vw - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < vw ? vw - rect.right : 0;
            float dy = rect.height() <= vh ? (vh - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < vh ? vh - rect.bottom : 0;
            // The correction is kept in suppMatrix so the next gesture starts from it, and
            // drawMatrix is rebuilt to include it.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        imageView.setImageMatrix(drawMatrix);
    }
}

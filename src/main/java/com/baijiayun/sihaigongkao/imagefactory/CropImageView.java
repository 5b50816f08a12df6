/*
 * Displays a bitmap scaled by FIT_CENTER and overlays a square frame that the user can drag but
 * not resize. imageBounds maps the drawable into view coordinates, and resetFrame centres the
 * frame there, lazily on draw once the matrix is known. onTouchEvent moves the frame while keeping
 * it inside those bounds. getCropBitmap maps the frame back through the inverted image matrix into
 * bitmap pixels.
 */
package com.baijiayun.sihaigongkao.imagefactory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture fitted to the view with a square crop frame over it; the frame is dragged to
 * choose the part kept by getCropBitmap. Outside the frame the picture is dimmed.
 */
public class CropImageView extends AppCompatImageView {
    private final RectF frame = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    /**
     * The last touch position, so each move shifts the frame by the distance since the previous
     * event.
     */
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(Color.parseColor("#99000000"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Where the picture lies inside the view.
     */
    private RectF imageBounds() {
        Drawable d = getDrawable();
        RectF r = new RectF();
        if (d == null) return r;
        r.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // The image matrix places the drawable within the padded content area, which is why the
        // padding offset is added after mapping.
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        return r;
    }

    private void resetFrame() {
        RectF img = imageBounds();
        // The side is 80% of the shorter edge of the shown picture, so a picture shown at 1000 by
        // 500 gets a 400 by 400 frame centred on it.
        float side = Math.min(img.width(), img.height()) * 0.8f;
        frame.set(img.centerX() - side / 2, img.centerY() - side / 2, img.centerX() + side / 2, img.centerY() + side / 2);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Emptying the frame makes the next draw centre a fresh frame over the new picture.
        frame.setEmpty();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null) return;
        if (frame.isEmpty()) resetFrame();
        dimPath.reset();
        // EVEN_ODD turns the frame rectangle into a hole in the full-view rectangle, so only the
        // area outside the frame is dimmed.
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dimPath.addRect(frame, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                RectF img = imageBounds();
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                // Clamps the shift so the frame never leaves the picture. For example, with
                // img.left at 0 and frame.left at 10, a move of -25 is cut to -10.
                dx = Math.max(img.left - frame.left, Math.min(img.right - frame.right, dx));
                dy = Math.max(img.top - frame.top, Math.min(img.bottom - frame.bottom, dy));
                frame.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                // Other actions are consumed without moving the frame.
                return true;
        }
    }

    /**
     * The part of the picture inside the frame, at the picture's own resolution; null without a
     * picture.
     */
    public Bitmap getCropBitmap() {
        Drawable d = getDrawable();
        if (!(d instanceof BitmapDrawable)) return null;
        Bitmap source = ((BitmapDrawable) d).getBitmap();
        if (frame.isEmpty()) resetFrame();
        RectF inImage = new RectF(frame);
        // Undoes imageBounds in reverse order: first remove the padding, then map back through the
        // inverted matrix. At a scale of 0.5, a 400-pixel frame therefore covers 800 bitmap
        // pixels.
        inImage.offset(-getPaddingLeft(), -getPaddingTop());
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapRect(inImage);
        int left = Math.max(0, Math.round(inImage.left));
        int top = Math.max(0, Math.round(inImage.top));
        // The rounded size is clamped to the bitmap, so a rounding overshoot at the right or
        // bottom edge cannot exceed its size.
        int width = Math.min(source.getWidth() - left, Math.round(inImage.width()));
        int height = Math.min(source.getHeight() - top, Math.round(inImage.height()));
        // When nothing of the bitmap remains inside the frame, the whole source bitmap is returned
        // instead of a crop.
        if (width <= 0 || height <= 0) return source;
        return Bitmap.createBitmap(source, left, top, width, height);
    }
}

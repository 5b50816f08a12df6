/*
 * Stand-in for the maker's live UI base SDK: builds a GradientDrawable (shape, fill, stroke, corners).
 */
package com.baijiayun.liveuibase.utils.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableBuilder {
    private int shape = GradientDrawable.RECTANGLE;
    private Integer solidColor;
    private int strokeColor;
    private int strokeWidth;
    private final float[] radii = new float[8];

    public DrawableBuilder rectangle() {
        shape = GradientDrawable.RECTANGLE;
        return this;
    }

    public DrawableBuilder oval() {
        shape = GradientDrawable.OVAL;
        return this;
    }

    public DrawableBuilder solidColor(int color) {
        solidColor = color;
        return this;
    }

    public DrawableBuilder strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public DrawableBuilder strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public DrawableBuilder cornerRadius(int radius) {
        java.util.Arrays.fill(radii, radius);
        return this;
    }

    public DrawableBuilder topLeftRadius(int radius) {
        radii[0] = radii[1] = radius;
        return this;
    }

    public DrawableBuilder topRightRadius(int radius) {
        radii[2] = radii[3] = radius;
        return this;
    }

    public DrawableBuilder bottomRightRadius(int radius) {
        radii[4] = radii[5] = radius;
        return this;
    }

    public DrawableBuilder bottomLeftRadius(int radius) {
        radii[6] = radii[7] = radius;
        return this;
    }

    public Drawable build() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        if (solidColor != null) {
            d.setColor(solidColor);
        }
        if (strokeWidth > 0) {
            d.setStroke(strokeWidth, strokeColor);
        }
        d.setCornerRadii(radii.clone());
        return d;
    }
}

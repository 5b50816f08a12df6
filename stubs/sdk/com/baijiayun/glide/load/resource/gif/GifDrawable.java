/*
 * Stand-in for the maker's repackaged Glide: an animated GIF, wrapping the served Glide's GifDrawable.
 */
package com.baijiayun.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Unlike Glide's GifDrawable, this class offers no frame count or loop-count setting.
 */
public class GifDrawable extends DrawableWrapper implements Animatable {
    private final com.bumptech.glide.load.resource.gif.GifDrawable gif;

    public GifDrawable(com.bumptech.glide.load.resource.gif.GifDrawable gif) {
        super(gif);
        this.gif = gif;
    }

    public Bitmap getFirstFrame() {
        return gif.getFirstFrame();
    }

    @Override
    public void start() {
        gif.start();
    }

    @Override
    public void stop() {
        gif.stop();
    }

    @Override
    public boolean isRunning() {
        return gif.isRunning();
    }
}

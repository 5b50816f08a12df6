/*
 * Stand-in for the maker's repackaged Glide: the request manager, handed on to the served Glide's.
 */
package com.baijiayun.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baijiayun.glide.load.resource.gif.GifDrawable;
import com.baijiayun.glide.request.target.Target;

import java.io.File;

public class RequestManager {
    private final com.bumptech.glide.RequestManager delegate;

    RequestManager(com.bumptech.glide.RequestManager delegate) {
        this.delegate = delegate;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(delegate.asBitmap(), r -> r);
    }

    /** GIF resources reach the listeners wrapped in this package's GifDrawable. */
    public RequestBuilder<GifDrawable> asGif() {
        return new RequestBuilder<>(delegate.asGif(), GifDrawable::new);
    }

    public RequestBuilder<File> downloadOnly() {
        return new RequestBuilder<>(delegate.downloadOnly(), r -> r);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(delegate.asDrawable(), r -> r).load(model);
    }

    public void clear(View view) {
        delegate.clear(view);
    }

    public void clear(Target<?> target) {
        delegate.clear(target);
    }
}

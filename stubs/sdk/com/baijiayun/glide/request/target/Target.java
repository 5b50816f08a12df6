/*
 * Stand-in for the maker's repackaged Glide: what a load is delivered to, a served Glide Target.
 */
package com.baijiayun.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface Target<R> extends com.bumptech.glide.request.target.Target<R> {

    /** The given served target as one of this package, wrapping it when it is not one already. */
    static <R> Target<R> of(com.bumptech.glide.request.target.Target<R> t) {
        if (t == null || t instanceof Target) {
            return (Target<R>) t;
        }
        return new Wrapped<>(t);
    }

    class Wrapped<R> implements Target<R> {
        private final com.bumptech.glide.request.target.Target<R> t;

        Wrapped(com.bumptech.glide.request.target.Target<R> t) {
            this.t = t;
        }

        @Override public void onLoadStarted(Drawable placeholder) { t.onLoadStarted(placeholder); }
        @Override public void onLoadFailed(Drawable errorDrawable) { t.onLoadFailed(errorDrawable); }
        @Override public void onResourceReady(R resource, com.bumptech.glide.request.transition.Transition<? super R> transition) { t.onResourceReady(resource, transition); }
        @Override public void onLoadCleared(Drawable placeholder) { t.onLoadCleared(placeholder); }
        @Override public void getSize(SizeReadyCallback cb) { t.getSize(cb); }
        @Override public void removeCallback(SizeReadyCallback cb) { t.removeCallback(cb); }
        @Override public void setRequest(Request request) { t.setRequest(request); }
        @Override public Request getRequest() { return t.getRequest(); }
        @Override public void onStart() { t.onStart(); }
        @Override public void onStop() { t.onStop(); }
        @Override public void onDestroy() { t.onDestroy(); }
    }
}

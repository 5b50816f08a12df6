/*
 * Stand-in for the maker's repackaged Glide: a target that just receives the resource, a served Glide
 * SimpleTarget whose onResourceReady takes this package's Transition.
 */
package com.baijiayun.glide.request.target;

import com.baijiayun.glide.request.transition.Transition;

@SuppressWarnings("deprecation")
public abstract class SimpleTarget<Z> extends com.bumptech.glide.request.target.SimpleTarget<Z> implements Target<Z> {

    public SimpleTarget() {
        super();
    }

    public SimpleTarget(int width, int height) {
        super(width, height);
    }

    @Override
    public final void onResourceReady(Z resource, com.bumptech.glide.request.transition.Transition<? super Z> transition) {
        onResourceReady(resource, Transition.of(transition));
    }

    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);
}

/*
 * Stand-in for the maker's repackaged Glide: the transition a resource is shown with, a served Glide
 * Transition.
 */
package com.baijiayun.glide.request.transition;

public interface Transition<R> extends com.bumptech.glide.request.transition.Transition<R> {

    static <R> Transition<R> of(com.bumptech.glide.request.transition.Transition<R> t) {
        if (t == null || t instanceof Transition) {
            return (Transition<R>) t;
        }
        return t::transition;
    }
}

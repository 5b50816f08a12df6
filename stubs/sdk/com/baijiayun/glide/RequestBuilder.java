/*
 * Stand-in for the maker's repackaged Glide: a request under construction, handed on to the served
 * Glide's RequestBuilder. Listeners and targets of this package are adapted to the served types.
 */
package com.baijiayun.glide;

import android.widget.ImageView;

import com.baijiayun.glide.load.DataSource;
import com.baijiayun.glide.load.engine.GlideException;
import com.baijiayun.glide.request.RequestListener;
import com.baijiayun.glide.request.target.Target;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;

import java.util.function.Function;

@SuppressWarnings("unchecked")
public class RequestBuilder<T> {
    private final com.bumptech.glide.RequestBuilder<Object> delegate;
    private final Function<Object, T> convert;

    <S> RequestBuilder(com.bumptech.glide.RequestBuilder<S> delegate, Function<S, T> convert) {
        this.delegate = (com.bumptech.glide.RequestBuilder<Object>) delegate;
        this.convert = (Function<Object, T>) convert;
    }

    public RequestBuilder<T> load(Object model) {
        delegate.load(model);
        return this;
    }

    public RequestBuilder<T> apply(BaseRequestOptions<?> options) {
        delegate.apply(options);
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        delegate.listener(listener == null ? null : new com.bumptech.glide.request.RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Object> target, boolean isFirstResource) {
                return listener.onLoadFailed(e == null ? null : new GlideException(e), model, Target.of((com.bumptech.glide.request.target.Target<T>) (Object) target), isFirstResource);
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target<Object> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                return listener.onResourceReady(convert.apply(resource), model, Target.of((com.bumptech.glide.request.target.Target<T>) (Object) target), DataSource.valueOf(dataSource.name()), isFirstResource);
            }
        });
        return this;
    }

    /**
     * This returns nothing, while Glide's into(ImageView) returns the ViewTarget that the image is
     * loaded into.
     */
    public void into(ImageView view) {
        delegate.into(view);
    }

    public <Y extends Target<T>> Y into(Y target) {
        delegate.into((com.bumptech.glide.request.target.Target<Object>) (Object) target);
        return target;
    }

    public FutureTarget<T> into(int width, int height) {
        return (FutureTarget<T>) (Object) delegate.submit(width, height);
    }

    public FutureTarget<T> submit() {
        return (FutureTarget<T>) (Object) delegate.submit();
    }

    public Target<T> preload() {
        return Target.of((com.bumptech.glide.request.target.Target<T>) (Object) delegate.preload());
    }
}

/*
 * Stand-in for the maker's repackaged Glide: told when a load fails or a resource is ready
 * (RequestBuilder adapts it to the served Glide's listener).
 */
package com.baijiayun.glide.request;

import com.baijiayun.glide.load.DataSource;
import com.baijiayun.glide.load.engine.GlideException;
import com.baijiayun.glide.request.target.Target;

public interface RequestListener<R> {
    boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);
}

/*
 * Stand-in for the maker's repackaged Glide: a failed load, carrying the served Glide's
 * exception (a final class, so it can only be carried).
 */
package com.baijiayun.glide.load.engine;

public class GlideException extends Exception {
    public GlideException(com.bumptech.glide.load.engine.GlideException cause) {
        super(cause.getMessage(), cause);
    }
}

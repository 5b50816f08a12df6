/*
 * Stand-in for the maker's repackaged Glide: request options, the served Glide's RequestOptions
 * (whose static factories such as bitmapTransform this class inherits).
 */
package com.baijiayun.glide.request;

public class RequestOptions extends com.bumptech.glide.request.RequestOptions {
}

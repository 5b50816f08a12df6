/*
 * Stand-in for the maker's repackaged Glide: entry point that hands every request on to the served
 * Glide (com.bumptech.glide 4.16).
 */
package com.baijiayun.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(com.bumptech.glide.Glide.with(context));
    }

    public static RequestManager with(Fragment fragment) {
        return new RequestManager(com.bumptech.glide.Glide.with(fragment));
    }

    public static RequestManager with(View view) {
        return new RequestManager(com.bumptech.glide.Glide.with(view));
    }
}

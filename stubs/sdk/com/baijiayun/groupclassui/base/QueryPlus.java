/* Stand-in for the maker's group-class UI SDK: finds a view under a root by id and sets it up in one chain. */
package com.baijiayun.groupclassui.base;

import android.view.View;
import android.widget.ImageView;

import io.reactivex.Observable;

public class QueryPlus {
    private final View root;
    private View current;

    private QueryPlus(View root) {
        this.root = root;
        this.current = root;
    }

    public static QueryPlus with(View root) {
        return new QueryPlus(root);
    }

    public QueryPlus id(int id) {
        current = root == null ? null : root.findViewById(id);
        return this;
    }

    public QueryPlus image(int drawableRes) {
        if (current instanceof ImageView) ((ImageView) current).setImageResource(drawableRes);
        return this;
    }

    /** The view's clicks, until the subscriber disposes. */
    public Observable<Object> clicks() {
        View view = current;
        return Observable.create(emitter -> {
            view.setOnClickListener(v -> emitter.onNext(v));
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}

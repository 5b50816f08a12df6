/*
 * Connects DownCenterAcitivity's annotated fields and click method to views found under a source
 * view, and undoes this on unbind. The constructor looks up each required view and casts it into
 * the target field. For the seven rows it also installs a debouncing listener that calls
 * onViewClicked and keeps the row in this object's own fields, so unbind can detach the listeners.
 * unbind may run once: it nulls the target's fields and every kept view.
 */
package com.baijiayun.sihaigongkao.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.view.LineControllerView;

public class DownCenterAcitivity_ViewBinding implements Unbinder {
    private DownCenterAcitivity target;

    private View view7f090367;
    private View view7f0906ba;
    private View view7f09085b;
    private View view7f0907d9;
    private View view7f0903b3;
    private View view7f090481;
    private View view7f090824;

    /**
     * Uses the activity's decor view as the root, so lookups cover the whole window; the layout
     * must already be set when this runs.
     */
    @UiThread
    public DownCenterAcitivity_ViewBinding(DownCenterAcitivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownCenterAcitivity_ViewBinding(final DownCenterAcitivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, with a message naming the field and, for
        // rows, the click method. castView likewise fails if the view is not of the expected
        // class.
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
        view = Utils.findRequiredView(source, R.id.course, "field 'course' and method 'onViewClicked'");
        target.course = Utils.castView(view, R.id.course, "field 'course'", LineControllerView.class);
        view7f090367 = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
        // post, so a fast double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as course: the view is stored before its listener is attached, so unbind
        // can find it later.
        view = Utils.findRequiredView(source, R.id.jiangyi, "field 'jiangyi' and method 'onViewClicked'");
        target.jiangyi = Utils.castView(view, R.id.jiangyi, "field 'jiangyi'", LineControllerView.class);
        view7f0906ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paper, "field 'paper' and method 'onViewClicked'");
        target.paper = Utils.castView(view, R.id.paper, "field 'paper'", LineControllerView.class);
        view7f09085b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mk, "field 'mk' and method 'onViewClicked'");
        target.mk = Utils.castView(view, R.id.mk, "field 'mk'", LineControllerView.class);
        view7f0907d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cuoti, "field 'cuoti' and method 'onViewClicked'");
        target.cuoti = Utils.castView(view, R.id.cuoti, "field 'cuoti'", LineControllerView.class);
        view7f0903b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onViewClicked'");
        target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", LineControllerView.class);
        view7f090481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.note, "field 'note' and method 'onViewClicked'");
        target.note = Utils.castView(view, R.id.note, "field 'note'", LineControllerView.class);
        view7f090824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call finds target null and throws, so callers must unbind exactly once.
     */
    @Override
    @CallSuper
    public void unbind() {
        DownCenterAcitivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's references lets its views be released once the activity is gone.
        target.topBarView = null;
        target.course = null;
        target.jiangyi = null;
        target.paper = null;
        target.mk = null;
        target.cuoti = null;
        target.favorite = null;
        target.note = null;

        // Removing each listener breaks the view's link back to target, and then the stored view
        // is dropped.
        view7f090367.setOnClickListener(null);
        view7f090367 = null;
        view7f0906ba.setOnClickListener(null);
        view7f0906ba = null;
        view7f09085b.setOnClickListener(null);
        view7f09085b = null;
        view7f0907d9.setOnClickListener(null);
        view7f0907d9 = null;
        view7f0903b3.setOnClickListener(null);
        view7f0903b3 = null;
        view7f090481.setOnClickListener(null);
        view7f090481 = null;
        view7f090824.setOnClickListener(null);
        view7f090824 = null;
    }
}

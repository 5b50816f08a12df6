/*
 * Connects the activity's @BindView fields and its @OnClick method to views found in a root view.
 * The constructor looks up each id, casts the view into the matching field and gives the five
 * clickable views listeners that forward to the activity's onClick. unbind reverses this, and the
 * listener views are kept in fields so their listeners can be removed there.
 */
package com.baijiayun.sihaigongkao.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.views.TopBarView;

public class UserTopicDetailActivity_ViewBinding implements Unbinder {
    private UserTopicDetailActivity target;

    /**
     * Each of these fields holds one clickable view so unbind can remove its listener.
     */
    private View view2131297977;

    private View view2131297863;

    private View view2131297438;

    private View view2131297941;

    private View view2131297083;

    @UiThread
    public UserTopicDetailActivity_ViewBinding(UserTopicDetailActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserTopicDetailActivity_ViewBinding(UserTopicDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.user_topic_detail_topview, "field 'topBarView'", TopBarView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recyclerview, "field 'commentRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_zan, "field 'iv_zan' and method 'onClick'");
        target.iv_zan = Utils.castView(view, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        view2131297977 = view;
        // The debouncing listener filters out rapid repeated clicks before calling the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClick'");
        target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
        view2131297863 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_comment_icon, "field 'fl_comment_icon' and method 'onClick'");
        target.fl_comment_icon = Utils.castView(view, R.id.fl_comment_icon, "field 'fl_comment_icon'", ConstraintLayout.class);
        view2131297438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
        // Share and comment only get a listener; the activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view2131297941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment, "method 'onClick'");
        view2131297083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserTopicDetailActivity target = this.target;
        // A second call throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.refreshLayout = null;
        target.commentRecyclerView = null;
        target.iv_zan = null;
        target.iv_collect = null;
        target.fl_comment_icon = null;
        target.tv_comment_count = null;

        // Removing the listeners stops these views from keeping the activity reachable through
        // their anonymous callbacks.
        view2131297977.setOnClickListener(null);
        view2131297977 = null;
        view2131297863.setOnClickListener(null);
        view2131297863 = null;
        view2131297438.setOnClickListener(null);
        view2131297438 = null;
        view2131297941.setOnClickListener(null);
        view2131297941 = null;
        view2131297083.setOnClickListener(null);
        view2131297083 = null;
    }
}

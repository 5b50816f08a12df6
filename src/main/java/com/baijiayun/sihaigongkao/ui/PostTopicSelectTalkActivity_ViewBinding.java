/*
 * Wires the activity's view fields and its back-button click handler to the inflated layout, then
 * undoes that wiring in unbind. The one-argument constructor searches the activity window's decor
 * view. Each required lookup fails with an exception if the id is missing or the view has a
 * different type. unbind clears the fields and the listener, and refuses to run a second time.
 */
package com.baijiayun.sihaigongkao.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostTopicSelectTalkActivity_ViewBinding implements Unbinder {
    private PostTopicSelectTalkActivity target;

    /**
     * Keeps the back-button view so that unbind can detach its click listener.
     */
    private View view7f0908b6;

    public PostTopicSelectTalkActivity_ViewBinding(PostTopicSelectTalkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostTopicSelectTalkActivity_ViewBinding(final PostTopicSelectTalkActivity target, View source) {
        this.target = target;

        View view;
        target.searchEd = Utils.findRequiredViewAsType(source, R.id.post_topic_select_talk_content, "field 'searchEd'", EditText.class);
        target.resultRy = Utils.findRequiredViewAsType(source, R.id.post_topic_select_talk_ry, "field 'resultRy'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.post_topic_select_talk_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.post_topic_select_talk_back, "method 'onClick'");
        view7f0908b6 = view;
        // The debouncing listener drops rapid repeat clicks before they reach the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PostTopicSelectTalkActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEd = null;
        target.resultRy = null;
        target.refreshLayout = null;

        view7f0908b6.setOnClickListener(null);
        view7f0908b6 = null;
    }
}

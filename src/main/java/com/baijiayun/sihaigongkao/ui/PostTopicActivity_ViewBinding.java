/*
 * Connects PostTopicActivity's annotated fields and click handler to views found under a source
 * view, which by default is the window's decor view. Every lookup is required, so a missing id or
 * a view of the wrong type fails during construction. The post, cancel and add-topic views all
 * forward clicks to target.onClick through debouncing listeners. unbind clears the fields and
 * detaches those listeners. It can run once per instance; a second call throws
 * IllegalStateException.
 */
package com.baijiayun.sihaigongkao.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;

public class PostTopicActivity_ViewBinding implements Unbinder {
  private PostTopicActivity target;

  /**
   * The click-bound views are kept here so unbind can detach their listeners.
   */
  private View postTopicPostView;

  private View cancleTvView;

  private View addTopTvView;

  @UiThread
  public PostTopicActivity_ViewBinding(PostTopicActivity target) {
    // Searches the activity's whole window, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostTopicActivity_ViewBinding(final PostTopicActivity target, View source) {
    this.target = target;

    View view;
    target.picry = Utils.findRequiredViewAsType(source, R.id.post_topic_pic_ry, "field 'picry'", RecyclerView.class);
    // This one view is both stored in postTv and given the click handler, hence the combined
    // description.
    view = Utils.findRequiredView(source, R.id.post_topic_post_tv, "field 'postTv' and method 'onClick'");
    target.postTv = Utils.castView(view, R.id.post_topic_post_tv, "field 'postTv'", TextView.class);
    postTopicPostView = view;
    // Debouncing drops rapid repeat taps, limiting duplicate post requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.post_topic_content_num_tv, "field 'numTv'", TextView.class);
    target.contentEd = Utils.findRequiredViewAsType(source, R.id.post_topic_content_ed, "field 'contentEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.post_topic_cancle_tv, "method 'onClick'");
    cancleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_topic_add_top_tv, "method 'onClick'");
    addTopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above instead of touching
    // nulled views.
    this.target = null;

    target.picry = null;
    target.postTv = null;
    target.numTv = null;
    target.contentEd = null;

    postTopicPostView.setOnClickListener(null);
    postTopicPostView = null;
    cancleTvView.setOnClickListener(null);
    cancleTvView = null;
    addTopTvView.setOnClickListener(null);
    addTopTvView = null;
  }
}

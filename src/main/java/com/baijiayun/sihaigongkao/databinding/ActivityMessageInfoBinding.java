/*
 * Binds the views of the activity_message_info layout to typed final fields. The root LinearLayout
 * is also exposed as activityMessageInfo, and the rest are a scroll view, a top bar, two text
 * views, an image and a relative layout. inflate builds the tree and hands the root to bind. bind
 * casts the root first, then requires six ids in order and throws with the name of the first one
 * that is absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityMessageInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It holds the same LinearLayout as activityMessageInfo.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind fills it from the root view itself, so it is never looked up by id.
   */
  @NonNull
  public final LinearLayout activityMessageInfo;

  @NonNull
  public final RelativeLayout contextLl;

  @NonNull
  public final TextView courseListLvf;

  @NonNull
  public final ScrollView loadSrc;

  @NonNull
  public final TopBarView messageTb;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView userPh;

  private ActivityMessageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMessageInfo, @NonNull RelativeLayout contextLl,
      @NonNull TextView courseListLvf, @NonNull ScrollView loadSrc, @NonNull TopBarView messageTb,
      @NonNull TextView titleTv, @NonNull ImageView userPh) {
    this.rootView = rootView;
    this.activityMessageInfo = activityMessageInfo;
    this.contextLl = contextLl;
    this.courseListLvf = courseListLvf;
    this.loadSrc = loadSrc;
    this.messageTb = messageTb;
    this.titleTv = titleTv;
    this.userPh = userPh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params derived from its XML layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params. The false flag keeps inflation from
    // attaching, and addView below does that when asked.
    View root = inflater.inflate(R.layout.activity_message_info, parent, false);
    // attachToParent true with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // The cast comes before any child lookup. A root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout activityMessageInfo = (LinearLayout) rootView;

      id = R.id.context_ll;
      RelativeLayout contextLl = rootView.findViewById(id);
      if (contextLl == null) {
        break missingId;
      }

      id = R.id.course_list_lvf;
      TextView courseListLvf = rootView.findViewById(id);
      if (courseListLvf == null) {
        break missingId;
      }

      id = R.id.load_src;
      // findViewById walks every descendant, so views nested inside this ScrollView are found by
      // the later lookups too.
      ScrollView loadSrc = rootView.findViewById(id);
      if (loadSrc == null) {
        break missingId;
      }

      id = R.id.message_tb;
      TopBarView messageTb = rootView.findViewById(id);
      if (messageTb == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_ph;
      ImageView userPh = rootView.findViewById(id);
      if (userPh == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is passed both as rootView and as
      // activityMessageInfo.
      return new ActivityMessageInfoBinding((LinearLayout) rootView, activityMessageInfo,
          contextLl, courseListLvf, loadSrc, messageTb, titleTv, userPh);
    }
    // Example: if context_ll is found and course_list_lvf is not, the break leaves id at
    // R.id.course_list_lvf, and the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

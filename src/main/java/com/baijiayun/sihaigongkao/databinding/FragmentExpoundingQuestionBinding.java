/*
 * Holds typed references to the views of the fragment_expounding_question layout, whose root is a
 * NestedScrollView. There are two ways in: inflate the layout with one of the inflate methods, or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id and builds the holder only when all of them are found. The four ViewStub fields stay
 * unexpanded placeholders until a caller inflates them, and each inflated stub is replaced in the
 * hierarchy by its content.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class FragmentExpoundingQuestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * this view up by id.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ViewStub viewAnswer;

  @NonNull
  public final ViewStub viewMyAnswer;

  @NonNull
  public final ViewStub viewThink;

  @NonNull
  public final ViewStub viewVideo;

  @NonNull
  public final TextView xTvQuesContent;

  @NonNull
  public final TextView xTvQuesRequirement;

  private FragmentExpoundingQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsv, @NonNull ViewStub viewAnswer,
      @NonNull ViewStub viewMyAnswer, @NonNull ViewStub viewThink, @NonNull ViewStub viewVideo,
      @NonNull TextView xTvQuesContent, @NonNull TextView xTvQuesRequirement) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.viewAnswer = viewAnswer;
    this.viewMyAnswer = viewMyAnswer;
    this.viewThink = viewThink;
    this.viewVideo = viewVideo;
    this.xTvQuesContent = xTvQuesContent;
    this.xTvQuesRequirement = xTvQuesRequirement;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpoundingQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpoundingQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent is used only to build layout params
    // and the call returns the layout's own root. With true it would return the parent, which bind
    // could not use.
    View root = inflater.inflate(R.layout.fragment_expounding_question, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, otherwise this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpoundingQuestionBinding bind(@NonNull View rootView) {
    // The layout root must be a NestedScrollView; any other root type fails here with a
    // ClassCastException before any lookup runs.
    NestedScrollView nsv = (NestedScrollView) rootView;

    // id is set before each lookup, so after a break it still holds the id of the first view that
    // was not found. Lookups run in field order, so with both view_think and view_video missing,
    // the error names view_think.
    int id;
    missingId: {
      id = R.id.view_answer;
      ViewStub viewAnswer = rootView.findViewById(id);
      if (viewAnswer == null) {
        break missingId;
      }

      id = R.id.view_my_answer;
      ViewStub viewMyAnswer = rootView.findViewById(id);
      if (viewMyAnswer == null) {
        break missingId;
      }

      id = R.id.view_think;
      ViewStub viewThink = rootView.findViewById(id);
      if (viewThink == null) {
        break missingId;
      }

      id = R.id.view_video;
      ViewStub viewVideo = rootView.findViewById(id);
      if (viewVideo == null) {
        break missingId;
      }

      id = R.id.xTv_ques_content;
      TextView xTvQuesContent = rootView.findViewById(id);
      if (xTvQuesContent == null) {
        break missingId;
      }

      id = R.id.xTv_ques_requirement;
      TextView xTvQuesRequirement = rootView.findViewById(id);
      if (xTvQuesRequirement == null) {
        break missingId;
      }

      return new FragmentExpoundingQuestionBinding((NestedScrollView) rootView, nsv, viewAnswer,
          viewMyAnswer, viewThink, viewVideo, xTvQuesContent, xTvQuesRequirement);
    }
    // Turns the numeric id back into its resource name, in the form package:id/name, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

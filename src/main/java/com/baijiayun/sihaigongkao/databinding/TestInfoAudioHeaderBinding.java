/*
 * Holds the views of the test_info_audio_header layout, a ConstraintLayout root holding an
 * ImageView, three TextViews, a WebView and a plain View. Callers either inflate through one of
 * the two static inflate methods or bind an existing tree; both inflate methods end in bind. bind
 * looks up all six children in order and returns a holder only when none is missing. Otherwise it
 * raises a NullPointerException whose message carries the resource name of the first absent id.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class TestInfoAudioHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView testInfoDate;

  @NonNull
  public final TextView testInfoTitle;

  /**
   * Typed as WebView, so the view under test_info_web must be a WebView or a subclass.
   */
  @NonNull
  public final WebView testInfoWeb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private TestInfoAudioHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView testInfoDate, @NonNull TextView testInfoTitle,
      @NonNull WebView testInfoWeb, @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.testInfoDate = testInfoDate;
    this.testInfoTitle = testInfoTitle;
    this.testInfoWeb = testInfoWeb;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestInfoAudioHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestInfoAudioHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ConstraintLayout root itself, not the parent, so
    // bind can cast it.
    View root = inflater.inflate(R.layout.test_info_audio_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestInfoAudioHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so after a break it names the child that was not
    // found.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.test_info_date;
      TextView testInfoDate = rootView.findViewById(id);
      if (testInfoDate == null) {
        break missingId;
      }

      id = R.id.test_info_title;
      TextView testInfoTitle = rootView.findViewById(id);
      if (testInfoTitle == null) {
        break missingId;
      }

      id = R.id.test_info_web;
      WebView testInfoWeb = rootView.findViewById(id);
      if (testInfoWeb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Assigned to a plain View, so any view class is accepted under v_line.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new TestInfoAudioHeaderBinding((ConstraintLayout) rootView, ivPic, testInfoDate,
          testInfoTitle, testInfoWeb, tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

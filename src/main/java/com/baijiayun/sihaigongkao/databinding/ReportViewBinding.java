/*
 * Wraps the report_view layout in one holder of public final fields. The layout is a
 * RelativeLayout root holding a Button, an ImageView, an EditText, two TextViews and a TopBarView.
 * inflate creates the view tree without attaching it during inflation, adds it to the parent on
 * request, and passes the root to bind. bind resolves the six ids in a fixed order. It either
 * returns the holder or throws a NullPointerException for the first missing id.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ReportViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addAddress;

  @NonNull
  public final ImageView addimg;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView top;

  @NonNull
  public final TopBarView updateTitle;

  private ReportViewBinding(@NonNull RelativeLayout rootView, @NonNull Button addAddress,
      @NonNull ImageView addimg, @NonNull EditText content, @NonNull TextView second,
      @NonNull TextView top, @NonNull TopBarView updateTitle) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addimg = addimg;
    this.content = content;
    this.second = second;
    this.top = top;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout params resolve against that parent.
    // The returned view stays the root itself, which bind needs.
    View root = inflater.inflate(R.layout.report_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order add_address, addimg, content, second, top, update_title. id is
    // overwritten before each one, so after a break it identifies the failed lookup.
    missingId: {
      id = R.id.add_address;
      // findViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment.
      Button addAddress = rootView.findViewById(id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.addimg;
      ImageView addimg = rootView.findViewById(id);
      if (addimg == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.update_title;
      TopBarView updateTitle = rootView.findViewById(id);
      if (updateTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ReportViewBinding((RelativeLayout) rootView, addAddress, addimg, content, second,
          top, updateTitle);
    }
    // For example, if only top is missing, the first four lookups succeed and update_title is
    // never searched. The message then ends with the resource name of R.id.top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

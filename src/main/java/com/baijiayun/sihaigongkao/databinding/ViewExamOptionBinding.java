/*
 * Binds the view_exam_option layout to typed fields, so callers reach its image, its two text
 * views and its container without doing their own lookups. Callers either inflate the layout,
 * which hands the new tree to bind, or pass an already inflated root to bind directly. Both paths
 * end in the private constructor, so every instance holds all four views non-null.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ViewExamOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final RelativeLayout rlOption;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOptionContent;

  private ViewExamOptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOption,
      @NonNull RelativeLayout rlOption, @NonNull TextView tvOption,
      @NonNull TextView tvOptionContent) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.rlOption = rlOption;
    this.tvOption = tvOption;
    this.tvOptionContent = tvOptionContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExamOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExamOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root and use parent only for layout
    // params. The root is then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_exam_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExamOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_option;
      ImageView ivOption = (ImageView) rootView.findViewById(id);
      if (ivOption == null) {
        break missingId;
      }

      // The container is the root itself rather than a child, so rlOption and getRoot() return the
      // same object.
      RelativeLayout rlOption = (RelativeLayout) rootView;

      id = R.id.tv_option;
      TextView tvOption = (TextView) rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_option_content;
      TextView tvOptionContent = (TextView) rootView.findViewById(id);
      if (tvOptionContent == null) {
        break missingId;
      }

      return new ViewExamOptionBinding((RelativeLayout) rootView, ivOption, rlOption, tvOption,
          tvOptionContent);
    }
    // On a break, id still holds the last ID tried, so the message names the first missing view;
    // for example, a layout without tv_option reports a name ending in ":id/tv_option".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

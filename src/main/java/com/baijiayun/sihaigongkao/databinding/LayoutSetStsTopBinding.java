/*
 * Binds the layout_set_sts_top layout: a LinearLayout root holding a LineControllerView, a nested
 * LinearLayout and two TextViews. The inflate overloads inflate that layout and hand the root to
 * bind. bind resolves the four children by ID and builds the binding only when all are present.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.bralabex.wheateandtest.view.LineControllerView;

public final class LayoutSetStsTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineControllerView choiceExame;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvData;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private LayoutSetStsTopBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView choiceExame, @NonNull LinearLayout linTop, @NonNull TextView name,
      @NonNull TextView tvData) {
    this.rootView = rootView;
    this.choiceExame = choiceExame;
    this.linTop = linTop;
    this.name = name;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetStsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetStsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred past inflation so that the returned view is this layout's root. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_set_sts_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetStsTopBinding bind(@NonNull View rootView) {
    int id;
    // Looks up choice_exame, lin_top, name and tv_data in that order, writing each ID to id first.
    // The first miss exits the block with id naming that view.
    missingId: {
      id = R.id.choice_exame;
      LineControllerView choiceExame = rootView.findViewById(id);
      if (choiceExame == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = rootView.findViewById(id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      return new LayoutSetStsTopBinding((LinearLayout) rootView, choiceExame, linTop, name, tvData);
    }
    // For example, if name is missing, the message ends with a resource name of the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the lnzt_test layout: it inflates or accepts a RelativeLayout root and resolves three
 * TextView children into public final fields. Inflation and binding are split, so the same bind
 * path serves a freshly inflated layout and an existing hierarchy. The binding exists only if
 * every child is found.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class LnztTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bewrite;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final TextView modulePart;

  private LnztTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView bewrite,
      @NonNull TextView moduleName, @NonNull TextView modulePart) {
    this.rootView = rootView;
    this.bewrite = bewrite;
    this.moduleName = moduleName;
    this.modulePart = modulePart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LnztTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LnztTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lnzt_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LnztTestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups follow field order, so if several views are absent the exception names bewrite
      // before module_name, and module_name before module_part.
      id = R.id.bewrite;
      TextView bewrite = rootView.findViewById(id);
      if (bewrite == null) {
        break missingId;
      }

      id = R.id.module_name;
      TextView moduleName = rootView.findViewById(id);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.module_part;
      TextView modulePart = rootView.findViewById(id);
      if (modulePart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // three children were found.
      return new LnztTestBinding((RelativeLayout) rootView, bewrite, moduleName, modulePart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

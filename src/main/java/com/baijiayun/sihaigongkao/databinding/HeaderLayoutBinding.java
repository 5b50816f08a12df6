/*
 * Gives typed access to the header_layout layout: a LinearLayout root and one TopBarView child.
 * Both inflate overloads inflate the layout unattached, add it to a parent only on request, and
 * pass the root to bind. bind finds the TopBarView by id and throws if it is missing, so a
 * returned binding always holds it.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarView topTittle;

  private HeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TopBarView topTittle) {
    this.rootView = rootView;
    this.topTittle = topTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root only because it is told not to attach. An attach
    // request is then carried out by the addView call and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block and is reported by its id below.
    int id;
    // Only one child is checked, so the failure path below can report only top_tittle.
    missingId: {
      id = R.id.top_tittle;
      TopBarView topTittle = (TopBarView) rootView.findViewById(id);
      if (topTittle == null) {
        break missingId;
      }

      return new HeaderLayoutBinding((LinearLayout) rootView, topTittle);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

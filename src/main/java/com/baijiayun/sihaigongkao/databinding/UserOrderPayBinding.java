/*
 * Binds the user_order_pay layout, a RelativeLayout root holding one ImageView and three
 * TextViews, to public fields. inflate creates the tree unattached, attaches it to the given
 * parent only when asked, and delegates to bind. bind resolves close_pop, course_name, select_bj
 * and start_order in that order. It throws a NullPointerException naming the first one not found.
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

public final class UserOrderPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closePop;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView selectBj;

  @NonNull
  public final TextView startOrder;

  private UserOrderPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closePop,
      @NonNull TextView courseName, @NonNull TextView selectBj, @NonNull TextView startOrder) {
    this.rootView = rootView;
    this.closePop = closePop;
    this.courseName = courseName;
    this.selectBj = selectBj;
    this.startOrder = startOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root that bind casts, rather than
    // the parent.
    View root = inflater.inflate(R.layout.user_order_pay, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOrderPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the missing child.
    missingId: {
      id = R.id.close_pop;
      ImageView closePop = rootView.findViewById(id);
      if (closePop == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.select_bj;
      TextView selectBj = rootView.findViewById(id);
      if (selectBj == null) {
        break missingId;
      }

      id = R.id.start_order;
      TextView startOrder = rootView.findViewById(id);
      if (startOrder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new UserOrderPayBinding((RelativeLayout) rootView, closePop, courseName, selectBj,
          startOrder);
    }
    // For example, if course_name is missing, close_pop is found, the loop breaks at course_name,
    // and select_bj and start_order are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

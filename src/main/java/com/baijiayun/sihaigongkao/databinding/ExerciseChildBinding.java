/*
 * Binds the exercise_child layout, a LinearLayout root with one TextView found by
 * R.id.childe_name. Either inflate overload or a direct bind call ends in the same single lookup.
 * That lookup yields the binding or a NullPointerException naming childe_name.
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

public final class ExerciseChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childeName;

  private ExerciseChildBinding(@NonNull LinearLayout rootView, @NonNull TextView childeName) {
    this.rootView = rootView;
    this.childeName = childeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters. addView attaches
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.exercise_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the error path below can only report childe_name.
      id = R.id.childe_name;
      TextView childeName = rootView.findViewById(id);
      if (childeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ExerciseChildBinding((LinearLayout) rootView, childeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

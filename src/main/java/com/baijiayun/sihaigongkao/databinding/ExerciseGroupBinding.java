/*
 * Binds the exercise_group layout: a LinearLayout root with an ImageView at exercise_right and a
 * TextView at group_name. The inflate overloads build the tree and call bind, which looks both up.
 * It returns a binding only when both exist and otherwise throws NullPointerException with the
 * missing id's name.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ExerciseGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exerciseRight;

  @NonNull
  public final TextView groupName;

  private ExerciseGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView exerciseRight,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.exerciseRight = exerciseRight;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The flag decides only whether addView runs, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.exercise_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // exercise_right is checked first, so a layout missing both views reports exercise_right.
      id = R.id.exercise_right;
      ImageView exerciseRight = rootView.findViewById(id);
      if (exerciseRight == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new ExerciseGroupBinding((LinearLayout) rootView, exerciseRight, groupName);
    }
    // getResourceName gives the id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the simulation_footer layout, whose RelativeLayout root also serves as the
 * activityEssayTest field, plus one TextView found by id. inflate builds the tree unattached and
 * passes the root to bind. bind needs only one lookup, so it checks exam_introduce directly and
 * throws a NullPointerException naming that id if it is absent.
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

public final class SimulationFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout activityEssayTest;

  @NonNull
  public final TextView examIntroduce;

  private SimulationFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityEssayTest, @NonNull TextView examIntroduce) {
    this.rootView = rootView;
    this.activityEssayTest = activityEssayTest;
    this.examIntroduce = examIntroduce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, which bind casts; attaching is
    // done separately.
    View root = inflater.inflate(R.layout.simulation_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulationFooterBinding bind(@NonNull View rootView) {
    // The root view itself is the activityEssayTest layout.
    RelativeLayout activityEssayTest = (RelativeLayout) rootView;
    // Only exam_introduce is searched; the root is never looked up by id.
    TextView examIntroduce = rootView.findViewById(R.id.exam_introduce
        );
    if (examIntroduce == null) {
      String missingId = rootView.getResources().getResourceName(R.id.exam_introduce);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is passed twice, filling both the root and activityEssayTest with the same
    // RelativeLayout.
    return new SimulationFooterBinding((RelativeLayout) rootView, activityEssayTest, examIntroduce
        );
  }
}

/*
 * Wraps the activity_look_datos layout in typed fields: a LinearLayout root, a TopBarView and a
 * RecyclerView. Both inflate overloads end in bind, and a caller holding an already inflated root
 * can call bind directly. bind casts the root, looks up each child by id in a fixed order, and
 * builds the instance only if every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

/**
 * 查看资料列表
 */
public final class ActivityLookDatosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; the root is exposed a second time under its own id
   * name.
   */
  @NonNull
  public final LinearLayout activityLookDatos;

  @NonNull
  public final TopBarView lookDatosTb;

  @NonNull
  public final RecyclerView rv;

  private ActivityLookDatosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLookDatos, @NonNull TopBarView lookDatosTb,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.activityLookDatos = activityLookDatos;
    this.lookDatosTb = lookDatosTb;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookDatosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookDatosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching happens below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_look_datos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookDatosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout activityLookDatos = (LinearLayout) rootView;

      id = R.id.look_datos_tb;
      TopBarView lookDatosTb = rootView.findViewById(id);
      if (lookDatosTb == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityLookDatosBinding((LinearLayout) rootView, activityLookDatos, lookDatosTb,
          rv);
    }
    // id still holds the value set just before the break, so a missing rv is reported by the
    // resource name of R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

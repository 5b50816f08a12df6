/*
 * Binds the comment-complaint layout, a LinearLayoutCompat root holding a remark text field, a
 * type list, a top bar and a submit label, to typed fields. inflate turns the layout resource into
 * a view and bind fills the binding by looking up each id under that root. Any missing view stops
 * binding with a NullPointerException that names the resource; otherwise all four fields are
 * non-null.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityComplainCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TopBarView topBarView;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Private and called only by bind, so instances always wrap views already checked to exist.
   */
  private ActivityComplainCommentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etRemark, @NonNull RecyclerView rvType,
      @NonNull TopBarView topBarView, @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.rvType = rvType;
    this.topBarView = topBarView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplainCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards through addView so
    // the value handed to bind is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_complain_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplainCommentBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in this order: et_remark, rv_type, topBarView, tv_submit. The first one
    // not found is the one named in the exception, and the views after it are not searched.
    missingId: {
      id = R.id.et_remark;
      AppCompatEditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so bind throws ClassCastException when given a
      // view of another class even if every child is present.
      return new ActivityComplainCommentBinding((LinearLayoutCompat) rootView, etRemark, rvType,
          topBarView, tvSubmit);
    }
    // Resolves the failed integer id to its "package:id/name" form so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

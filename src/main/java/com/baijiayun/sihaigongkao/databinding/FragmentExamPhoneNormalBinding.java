/*
 * Holds typed references to the views of fragment_exam_phone_normal. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds the option list, the topic text and the parse
 * stub by id, and throws if any of them is absent. The root needs no lookup: it is cast and stored
 * both as rootView and as nsv.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

/**
 * Binds fragment_exam_phone_normal, whose root is the scroll view nsv: the question, its options
 * and the stub that inflates the answer analysis (view_xc_ques_parse).
 */
public final class FragmentExamPhoneNormalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final ViewStub vsParse;

  private FragmentExamPhoneNormalBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvOption, @NonNull TextView tvTopic,
      @NonNull ViewStub vsParse) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.rvOption = rvOption;
    this.tvTopic = tvTopic;
    this.vsParse = vsParse;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamPhoneNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamPhoneNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the root is added
    // with addView after inflation, with the parent's layout params already applied.
    View root = inflater.inflate(R.layout.fragment_exam_phone_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamPhoneNormalBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a NestedScrollView fails with
    // ClassCastException rather than with the missing-id error.
    NestedScrollView nsv = (NestedScrollView) rootView;

    int id;
    // id is set before each search, so the failure path below reports the view that was not found.
    missingId: {
      id = R.id.rv_option;
      RecyclerView rvOption = rootView.findViewById(id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.vs_parse;
      ViewStub vsParse = rootView.findViewById(id);
      if (vsParse == null) {
        break missingId;
      }

      return new FragmentExamPhoneNormalBinding((NestedScrollView) rootView, nsv, rvOption, tvTopic,
          vsParse);
    }
    // getResourceName turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_expounding_edit layout: an EditText, a FrameLayout, two ImageViews, another
 * LinearLayout, a TopBarView and four TextViews, plus llRoot, which is the LinearLayout root
 * itself. The inflate overloads build the tree and hand it to bind, which resolves the IDs in the
 * same order the fields are declared and throws NullPointerException with the resource name as
 * soon as one lookup returns null. Because no instance is built until every lookup passes, callers
 * can use each field without null checks.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityExpoundingEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Looks up the same fl_container ID as the exam record binding; each binding searches only its
   * own tree, so the two never see each other's view.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivOcr;

  @NonNull
  public final ImageView ivSpeech;

  /**
   * Found by ID, unlike llRoot, so its absence triggers the missing-view exception.
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * Always the same object as rootView, since bind assigns it from the root rather than searching.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvContentSize;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvQuestion;

  private ActivityExpoundingEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivOcr, @NonNull ImageView ivSpeech,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llRoot, @NonNull TopBarView topBar,
      @NonNull TextView tvContentSize, @NonNull TextView tvInput, @NonNull TextView tvMaterial,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flContainer = flContainer;
    this.ivOcr = ivOcr;
    this.ivSpeech = ivSpeech;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.topBar = topBar;
    this.tvContentSize = tvContentSize;
    this.tvInput = tvInput;
    this.tvMaterial = tvMaterial;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpoundingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is this layout's root; the manual
   * addView afterward needs a non-null parent.
   */
  @NonNull
  public static ActivityExpoundingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expounding_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpoundingEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_ocr;
      ImageView ivOcr = rootView.findViewById(id);
      if (ivOcr == null) {
        break missingId;
      }

      id = R.id.iv_speech;
      ImageView ivSpeech = rootView.findViewById(id);
      if (ivSpeech == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // No lookup, so this step sets no id and cannot break; a root that is not a LinearLayout
      // fails here with ClassCastException before topBar is looked up.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.top_bar;
      TopBarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_contentSize;
      TextView tvContentSize = rootView.findViewById(id);
      if (tvContentSize == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = rootView.findViewById(id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ActivityExpoundingEditBinding((LinearLayout) rootView, etContent, flContainer,
          ivOcr, ivSpeech, llBottom, llRoot, topBar, tvContentSize, tvInput, tvMaterial,
          tvQuestion);
    }
    // id names the failed lookup, for example tv_question if it was the only view absent, because
    // it was assigned just before that lookup and nothing after it ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

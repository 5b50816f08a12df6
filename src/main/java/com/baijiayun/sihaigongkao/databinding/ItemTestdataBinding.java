/*
 * Binds the item_testdata layout to typed fields, so callers can reach its seventeen child views
 * without repeated lookups. Callers get an instance from one of the two inflate methods, which
 * inflate the layout and pass the root to bind, or they call bind directly on a view already
 * inflated from that layout. bind looks up each child by ID in a fixed order and builds the object
 * only when every one is found. If one is absent, it throws a NullPointerException naming the
 * first missing ID. All fields are final, so an instance refers to the same views for its whole
 * lifetime.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

/**
 * Holds the root ConstraintLayout plus one final reference per child view; because the constructor
 * is private, instances come only through bind.
 */
public final class ItemTestdataBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier that is looked up like any other child, so bind fails if the layout
   * loses its ID.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivBrowse;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llBrowse;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final TextView tvBrowse;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZan;

  /**
   * Only stores the references; bind checks that each view exists before this is called.
   */
  private ItemTestdataBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivBrowse, @NonNull ImageView ivComment, @NonNull ImageView ivHeader,
      @NonNull ImageView ivSrc, @NonNull ImageView ivTop, @NonNull ImageView ivZan,
      @NonNull LinearLayout llBrowse, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llZan, @NonNull TextView tvBrowse, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivBrowse = ivBrowse;
    this.ivComment = ivComment;
    this.ivHeader = ivHeader;
    this.ivSrc = ivSrc;
    this.ivTop = ivTop;
    this.ivZan = ivZan;
    this.llBrowse = llBrowse;
    this.llComment = llComment;
    this.llZan = llZan;
    this.tvBrowse = tvBrowse;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
  }

  /**
   * Returns the view this binding was created from, which on the inflate path is the newly
   * inflated item root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null root, LayoutInflater
   * builds no layout params for the item's top view.
   */
  @NonNull
  public static ItemTestdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root by hand,
   * so bind always receives the layout's own root rather than the parent. Passing parent still
   * lets the inflater build layout params for the root. When attachToParent is true, parent must
   * be non-null, or the addView call throws.
   */
  @NonNull
  public static ItemTestdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_testdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that holds every listed ID; the cast happens only
   * after all lookups succeed. For example, if iv_header is absent, the checks for barrier,
   * iv_browse and iv_comment pass, id holds R.id.iv_header at the break, and the exception message
   * names that resource.
   */
  @NonNull
  public static ItemTestdataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_browse;
      ImageView ivBrowse = rootView.findViewById(id);
      if (ivBrowse == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_src;
      ImageView ivSrc = rootView.findViewById(id);
      if (ivSrc == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_browse;
      LinearLayout llBrowse = rootView.findViewById(id);
      if (llBrowse == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = rootView.findViewById(id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.tv_browse;
      TextView tvBrowse = rootView.findViewById(id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast throws
      // ClassCastException if the root is any other layout type.
      return new ItemTestdataBinding((ConstraintLayout) rootView, barrier, ivBrowse, ivComment,
          ivHeader, ivSrc, ivTop, ivZan, llBrowse, llComment, llZan, tvBrowse, tvComment,
          tvContent, tvName, tvTime, tvTitle, tvZan);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the note-adding screen's layout to typed references for its nine child views, including
 * the text field, two images, the image list and the two size labels. Callers use either inflate
 * overload, which inflates the layout and hands the root to bind. bind looks up each child by id
 * and builds the binding, or throws when a view is absent, so a returned instance never holds a
 * null field. getRoot returns the root as a RelativeLayout.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityAaddNoteBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, so callers cannot replace the root a binding
   * was built from.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final EditText etAddNote;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TopBarView topBarView;

  @NonNull
  public final TextView tvImgSize;

  @NonNull
  public final TextView tvTextSize;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already checked for
   * null.
   */
  private ActivityAaddNoteBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull EditText etAddNote, @NonNull ImageView ivCamera, @NonNull ImageView ivPic,
      @NonNull LinearLayout linBottom, @NonNull RecyclerView rvImg,
      @NonNull TopBarView topBarView, @NonNull TextView tvImgSize, @NonNull TextView tvTextSize) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.etAddNote = etAddNote;
    this.ivCamera = ivCamera;
    this.ivPic = ivPic;
    this.linBottom = linBottom;
    this.rvImg = rvImg;
    this.topBarView = topBarView;
    this.tvImgSize = tvImgSize;
    this.tvTextSize = tvTextSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAaddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's own layout_ attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAaddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params of the parent's type, but attaching is
    // left to addView below so bind always receives the inflated root itself; attachToParent true
    // with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_aadd_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAaddNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // view not found; later lookups are skipped and never reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.et_add_note;
      EditText etAddNote = rootView.findViewById(id);
      if (etAddNote == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = rootView.findViewById(id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tv_img_size;
      TextView tvImgSize = rootView.findViewById(id);
      if (tvImgSize == null) {
        break missingId;
      }

      id = R.id.tv_text_size;
      TextView tvTextSize = rootView.findViewById(id);
      if (tvTextSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when every child was found.
      return new ActivityAaddNoteBinding((RelativeLayout) rootView, bottomLine, etAddNote, ivCamera,
          ivPic, linBottom, rvImg, topBarView, tvImgSize, tvTextSize);
    }
    // For example, if bottom_line is found but et_add_note is not, id is R.id.et_add_note and the
    // message ends with that id's full "package:id/et_add_note" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course-download layout to typed references for nine views: a back image and container,
 * a ViewPager, a MagicIndicator, a top RelativeLayout, a bottom LinearLayout and three text
 * actions. inflate builds the view tree from the layout and passes its root to bind. bind locates
 * each child by id, in the order the fields are declared, and returns a binding only if all nine
 * are found. Otherwise it throws a NullPointerException naming the first missing id. getRoot
 * returns the LinearLayout root.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCourseDownloadBjyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ViewPager courseVb;

  @NonNull
  public final LinearLayout leftBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout topRel;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  /**
   * All ten arguments come from bind after null checks, so the annotated non-null fields hold for
   * every instance; the constructor itself does no checking.
   */
  private ActivityCourseDownloadBjyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg, @NonNull ViewPager courseVb, @NonNull LinearLayout leftBack,
      @NonNull LinearLayout llBottom, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout topRel, @NonNull TextView tvAllSelect, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.courseVb = courseVb;
    this.leftBack = leftBack;
    this.llBottom = llBottom;
    this.magicIndicator = magicIndicator;
    this.topRel = topRel;
    this.tvAllSelect = tvAllSelect;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDownloadBjyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root has no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDownloadBjyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root; with attachToParent true
    // the root is added by hand, and a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_course_download_bjy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDownloadBjyBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every findViewById, which is what lets the error path
    // below report the specific view that failed.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.course_vb;
      ViewPager courseVb = rootView.findViewById(id);
      if (courseVb == null) {
        break missingId;
      }

      id = R.id.left_back;
      LinearLayout leftBack = rootView.findViewById(id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // findViewById only finds views with a matching id under rootView, so an id of the right
      // name placed outside this tree still counts as missing.
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.top_rel;
      RelativeLayout topRel = rootView.findViewById(id);
      if (topRel == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = rootView.findViewById(id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the bound root has another type.
      return new ActivityCourseDownloadBjyBinding((LinearLayout) rootView, backImg, courseVb,
          leftBack, llBottom, magicIndicator, topRel, tvAllSelect, tvDelete, tvEdit);
    }
    // For example, if backImg and course_vb are found but left_back is not, id equals
    // R.id.left_back and the message ends with its "package:id/left_back" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

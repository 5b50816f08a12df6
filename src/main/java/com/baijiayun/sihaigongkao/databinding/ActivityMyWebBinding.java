/*
 * Gives typed access to the views of the activity_my_web layout: a WebView plus RelativeLayouts,
 * LinearLayouts, ImageViews and TextViews. The inflate overloads build the tree and pass its root
 * to bind. bind looks up eleven views by ID, reuses the root itself for the root field, and stores
 * twelve references in final fields besides rootView. If any looked-up view is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ActivityMyWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout closeBack;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout leftBack;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final ImageView moreImg2;

  @NonNull
  public final TextView moreTxt;

  @NonNull
  public final LinearLayout rightMore;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup, so it can
   * never be missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topTittle;

  @NonNull
  public final WebView webView;

  private ActivityMyWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout closeBack, @NonNull ImageView closeImg, @NonNull LinearLayout leftBack,
      @NonNull ImageView moreImg, @NonNull ImageView moreImg2, @NonNull TextView moreTxt,
      @NonNull LinearLayout rightMore, @NonNull RelativeLayout root, @NonNull TextView title,
      @NonNull RelativeLayout topTittle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.closeBack = closeBack;
    this.closeImg = closeImg;
    this.leftBack = leftBack;
    this.moreImg = moreImg;
    this.moreImg2 = moreImg2;
    this.moreTxt = moreTxt;
    this.rightMore = rightMore;
    this.root = root;
    this.title = title;
    this.topTittle = topTittle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the new RelativeLayout rather than the parent. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWebBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup returns null and breaks here, id names
    // that view. For example, a layout without moreImg2 passes the first five checks, sets id to
    // R.id.moreImg2, gets null and reports that ID.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.close_back;
      LinearLayout closeBack = rootView.findViewById(id);
      if (closeBack == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.left_back;
      LinearLayout leftBack = rootView.findViewById(id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.moreImg;
      ImageView moreImg = rootView.findViewById(id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.moreImg2;
      ImageView moreImg2 = rootView.findViewById(id);
      if (moreImg2 == null) {
        break missingId;
      }

      id = R.id.moreTxt;
      TextView moreTxt = rootView.findViewById(id);
      if (moreTxt == null) {
        break missingId;
      }

      id = R.id.right_more;
      LinearLayout rightMore = rootView.findViewById(id);
      if (rightMore == null) {
        break missingId;
      }

      // This cast happens before the title lookup. A root that is not a RelativeLayout therefore
      // fails with ClassCastException even if later views would also be missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_tittle;
      RelativeLayout topTittle = rootView.findViewById(id);
      if (topTittle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView and root are passed the same object, so getRoot and the root field always agree.
      return new ActivityMyWebBinding((RelativeLayout) rootView, backImg, closeBack, closeImg,
          leftBack, moreImg, moreImg2, moreTxt, rightMore, root, title, topTittle, webView);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

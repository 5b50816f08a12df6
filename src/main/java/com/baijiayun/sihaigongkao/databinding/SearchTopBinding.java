/*
 * Gives typed access to the search_top layout, a LinearLayout root holding two ImageViews, an
 * EditText and two TextViews. Both inflate variants inflate the layout unattached, attach it to
 * the parent only on request, and finish in bind. bind looks up the five child ids one after
 * another and builds the binding once all exist. The first absent id ends the block and becomes a
 * readable resource name in the thrown NullPointerException.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class SearchTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView searchTopBack;

  @NonNull
  public final TextView searchTopGone;

  @NonNull
  public final EditText searchTopInput;

  @NonNull
  public final TextView searchTopSpinner;

  private SearchTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
      @NonNull ImageView searchTopBack, @NonNull TextView searchTopGone,
      @NonNull EditText searchTopInput, @NonNull TextView searchTopSpinner) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.searchTopBack = searchTopBack;
    this.searchTopGone = searchTopGone;
    this.searchTopInput = searchTopInput;
    this.searchTopSpinner = searchTopSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root rather than the parent.
    // Attaching is done by hand, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.search_top, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before searching, so breaking out leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.search_top_back;
      ImageView searchTopBack = rootView.findViewById(id);
      if (searchTopBack == null) {
        break missingId;
      }

      id = R.id.search_top_gone;
      TextView searchTopGone = rootView.findViewById(id);
      if (searchTopGone == null) {
        break missingId;
      }

      id = R.id.search_top_input;
      // An EditText is expected under search_top_input; a view of another class with that id
      // throws ClassCastException on this assignment.
      EditText searchTopInput = rootView.findViewById(id);
      if (searchTopInput == null) {
        break missingId;
      }

      id = R.id.search_top_spinner;
      TextView searchTopSpinner = rootView.findViewById(id);
      if (searchTopSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SearchTopBinding((LinearLayout) rootView, ivClear, searchTopBack, searchTopGone,
          searchTopInput, searchTopSpinner);
    }
    // Reached only through a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

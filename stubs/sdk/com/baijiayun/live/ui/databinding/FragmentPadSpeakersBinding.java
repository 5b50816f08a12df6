/*
 * Stand-in for the maker's UI SDK: the view binding of layout fragment_pad_speakers (generated code in the SDK).
 * Ids are looked up by name, so it builds before the layout's ids exist; bind throws when one is
 * missing, as a generated binding does.
 */
package com.baijiayun.live.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentPadSpeakersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSpeakersContainer;

  private FragmentPadSpeakersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fragmentSpeakersContainer) {
    this.rootView = rootView;
    this.fragmentSpeakersContainer = fragmentSpeakersContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadSpeakersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int layout = inflater.getContext().getResources().getIdentifier("fragment_pad_speakers", "layout", inflater.getContext().getPackageName());
    View root = inflater.inflate(layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadSpeakersBinding bind(@NonNull View rootView) {
    LinearLayout fragmentSpeakersContainer = find(rootView, "fragment_speakers_container");
    if (fragmentSpeakersContainer == null) {
      throw missing(rootView, "fragment_speakers_container");
    }
    return new FragmentPadSpeakersBinding((LinearLayout) rootView, fragmentSpeakersContainer);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, String name) {
    int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
    return id == 0 ? null : (T) root.findViewById(id);
  }

  private static NullPointerException missing(View root, String name) {
    return new NullPointerException("Missing required view with ID: " + name);
  }
}

package com.bralabex.wheateandtest.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * Entry point to GlideRequests, as Glide's generator names it. With no generated module to hand
 * Glide a request-manager factory, every caller gets one application-scoped GlideRequests (what
 * Glide.with(applicationContext) gives): its requests run while the app runs and end when the
 * target view gets a new one.
 */
public final class GlideApp {
  private static GlideRequests requests;
  private static Glide requestsGlide;

  private GlideApp() {
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    Glide glide = Glide.get(context);
    synchronized (GlideApp.class) {
      if (requests == null || requestsGlide != glide) {
        requests = new AppGlideRequests(glide, context.getApplicationContext());
        requestsGlide = glide;
      }
      return requests;
    }
  }

  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return with((Context) activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return with((Context) activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return with(fragment.requireContext());
  }

  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return with(view.getContext());
  }

  /**
   * Started for good, like the application's own lifecycle.
   */
  private static final class AppLifecycle implements Lifecycle {
    @Override
    public void addListener(@NonNull LifecycleListener listener) {
      listener.onStart();
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
    }
  }

  private static final class AppGlideRequests extends GlideRequests {
    AppGlideRequests(Glide glide, Context context) {
      super(glide, new AppLifecycle(), new RequestManagerTreeNode() {
        @NonNull
        @Override
        public Set<RequestManager> getDescendants() {
          return Collections.emptySet();
        }
      }, context);
    }
  }
}

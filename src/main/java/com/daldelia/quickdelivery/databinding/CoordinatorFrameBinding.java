/*
 * Holds a CoordinatorLayout root and one FrameLayout child. Both are stored as passed, and getRoot
 * returns the coordinator root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorFrameBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  public CoordinatorFrameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

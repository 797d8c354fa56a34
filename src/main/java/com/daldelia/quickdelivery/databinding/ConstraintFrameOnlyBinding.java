/*
 * Wraps a ConstraintLayout root and a single FrameLayout child. The constructor stores both
 * references as given, and getRoot returns the root unchanged.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintFrameOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  public ConstraintFrameOnlyBinding(@NonNull ConstraintLayout rootView,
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

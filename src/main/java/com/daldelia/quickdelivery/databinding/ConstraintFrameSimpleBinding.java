/*
 * Keeps a ConstraintLayout root and one FrameLayout child in final fields. No views are looked up
 * here, so the caller supplies both references from the same inflated tree.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintFrameSimpleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  public ConstraintFrameSimpleBinding(@NonNull ConstraintLayout rootView,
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

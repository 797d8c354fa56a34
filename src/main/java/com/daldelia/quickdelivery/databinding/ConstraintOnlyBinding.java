/*
 * Wraps a single ConstraintLayout root with no child references, and getRoot returns that same
 * root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ConstraintOnlyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

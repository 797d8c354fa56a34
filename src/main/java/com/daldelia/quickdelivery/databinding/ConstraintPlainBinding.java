/*
 * Holds only a ConstraintLayout root, exposing it as a View through getRoot.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintPlainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ConstraintPlainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Typed holder for a layout with a ConstraintLayout root and four child views. The views are
 * stored by the constructor and never searched for here. The class offers no inflate or bind, so
 * whoever builds the tree must gather all five views before constructing it.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the views of its layout. The inflating caller looks the children up and
 * passes them in; the root may also fill a named slot.
 */
public final class CrystalMapBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout directionsButton;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView directionsButtonPrefixIcon;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView directionsButtonText;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZIconFontTextView resetButton;

  /**
   * Stores the references unchanged with no checks. directionsButtonPrefixIcon and resetButton
   * share a type, as do rootView and directionsButton, so swapping either pair still compiles.
   */
  public CrystalMapBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout directionsButton, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView directionsButtonPrefixIcon, @NonNull com.zomato.ui.atomiclib.atom.ZTextView directionsButtonText, @NonNull com.zomato.ui.atomiclib.atom.ZIconFontTextView resetButton) {
    this.rootView = rootView;
    this.directionsButton = directionsButton;
    this.directionsButtonPrefixIcon = directionsButtonPrefixIcon;
    this.directionsButtonText = directionsButtonText;
    this.resetButton = resetButton;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the View type declared by
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}

package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the views of its layout. The inflating caller looks the children up and
 * passes them in; the root may also fill a named slot.
 */
public final class PrintSettingBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.LinearLayout settingFeature;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView title;

  public PrintSettingBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout settingFeature, @NonNull com.zomato.ui.atomiclib.atom.ZTextView title) {
    this.rootView = rootView;
    this.settingFeature = settingFeature;
    this.title = title;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}

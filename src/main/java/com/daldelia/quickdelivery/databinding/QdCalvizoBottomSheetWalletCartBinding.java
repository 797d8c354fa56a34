package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the views of its layout. The inflating caller looks the children up and
 * passes them in; the root may also fill a named slot.
 */
public final class QdCalvizoBottomSheetWalletCartBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton dialogCancelButton;

  @NonNull
  public final android.widget.ProgressBar dialogProgressView;

  @NonNull
  public final android.widget.LinearLayout popupItemContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView popupTitle;

  public QdCalvizoBottomSheetWalletCartBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zomato.ui.atomiclib.atom.ZButton dialogCancelButton, @NonNull android.widget.ProgressBar dialogProgressView, @NonNull android.widget.LinearLayout popupItemContainer, @NonNull com.zomato.ui.atomiclib.atom.ZTextView popupTitle) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogProgressView = dialogProgressView;
    this.popupItemContainer = popupItemContainer;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }
}

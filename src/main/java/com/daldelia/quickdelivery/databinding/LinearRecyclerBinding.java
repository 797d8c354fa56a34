/*
 * Keeps a LinearLayout root plus a ZIconFontTextView, a FrameLayout, a nested LinearLayout and a
 * RecyclerView. The constructor only stores these five references.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class LinearRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rootView and linearContainer have the same type, so passing them in the wrong order compiles
   * and binds them wrongly.
   */
  public LinearRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ZIconFontTextView iconText, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout linearContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

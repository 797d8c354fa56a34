/*
 * Holds a ConstraintLayout root with a ZIconFontTextView, a RecyclerView and a ViewPager2. The
 * constructor only assigns these four references, and getRoot returns the root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class ViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ViewPager2 keeps its pages in an internal RecyclerView, separate from the recyclerView field
   * above.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ZIconFontTextView iconText,
      @NonNull RecyclerView recyclerView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

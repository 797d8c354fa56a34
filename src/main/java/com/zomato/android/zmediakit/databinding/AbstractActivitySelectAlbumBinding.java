/*
 * Declares the album screen binding's back arrow and list, which the concrete binding passes in
 * once, plus an abstract refresh that it must implement.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public abstract class AbstractActivitySelectAlbumBinding extends ViewDataBinding {
  public final ZIconFontTextView backArrow;
  public final RecyclerView recyclerView;

  public AbstractActivitySelectAlbumBinding(Object _bindingComponent, View _root,
      ZIconFontTextView backArrow, RecyclerView recyclerView) {
    // Reserves one observable local field slot in ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.backArrow = backArrow;
    this.recyclerView = recyclerView;
  }

  public abstract void refresh();
}

/*
 * Holds the album row binding's title, count and thumbnail views and the row's view model. The
 * concrete row binding passes the views to the constructor and stores the view model through
 * setViewModel, which also registers it for change tracking.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zomato.android.zmediakit.photos.photos.viewmodel.AlbumItemViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class AbstractItemSelectAlbumBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public AlbumItemViewModel mViewModel;
  public final ZTextView titleText;
  public final ZTextView countText;
  public final ImageView thumbnail;

  static {
    DEFAULT_VALUE = 0;
  }

  public AbstractItemSelectAlbumBinding(Object _bindingComponent, View _root,
      ZTextView titleText, ZTextView countText, ImageView thumbnail) {
    // One observable slot, which the concrete row binding uses for its view model at index 0.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.countText = countText;
    this.thumbnail = thumbnail;
  }

  public abstract void setViewModel(AlbumItemViewModel viewModel);
}

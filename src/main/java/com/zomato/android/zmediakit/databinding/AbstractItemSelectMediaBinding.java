/*
 * Declares the media item binding's thumbnail, icon, title and container views, set once by the
 * constructor, and a PhotoViewModel slot that a subclass fills in setViewModel.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class AbstractItemSelectMediaBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  /**
   * Null until a subclass's setViewModel stores one.
   */
  public PhotoViewModel mViewModel;
  public final ImageView thumbnail;
  public final ZIconFontTextView iconView;
  public final ZTextView titleText;
  public final LinearLayout container;

  static {
    DEFAULT_VALUE = 0;
  }

  public AbstractItemSelectMediaBinding(Object _bindingComponent, View _root,
      ImageView thumbnail, ZIconFontTextView iconView, ZTextView titleText,
      LinearLayout container) {
    // Unlike the other bases in this package, it reserves three observable local field slots, so a
    // subclass can register observables at indexes 0 to 2.
    super(_bindingComponent, _root, 3);
    this.thumbnail = thumbnail;
    this.iconView = iconView;
    this.titleText = titleText;
    this.container = container;
  }

  public abstract void setViewModel(PhotoViewModel viewModel);
}

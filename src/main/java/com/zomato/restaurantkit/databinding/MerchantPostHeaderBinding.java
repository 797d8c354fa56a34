/*
 * Abstract binding for a header made of a title NitroTextView and a subtitle NitroTextView, bound
 * to any TitledSection; subclasses implement setViewModel.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.TitledSection;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class MerchantPostHeaderBinding extends ViewDataBinding {
  public TitledSection viewModel;
  public final NitroTextView titleView;
  public final NitroTextView subtitleView;

  public MerchantPostHeaderBinding(Object _bindingComponent, View _root
, NitroTextView titleView, NitroTextView subtitleView
) {
    // Reserves one observed local field, slot 0, for the view model.
    super(_bindingComponent, _root, 1);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(TitledSection viewModel);
}

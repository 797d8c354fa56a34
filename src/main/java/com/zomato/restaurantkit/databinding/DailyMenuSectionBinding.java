/*
 * Abstract binding for a daily menu section. It holds two text views and the current
 * DailyMenuSectionViewModel, and leaves setViewModel to the subclass.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.DailyMenuSectionViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class DailyMenuSectionBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;
  public DailyMenuSectionViewModel viewModel;
  public final ZTextView titleView;
  public final ZTextView subtitleView;

  static {
    DEFAULT_FLAGS = 0;
  }

  public DailyMenuSectionBinding(Object _bindingComponent, View _root
, ZTextView titleView, ZTextView subtitleView
) {
    // The 1 is the number of observed local fields; slot 0 is used for the view model in
    // setViewModel.
    super(_bindingComponent, _root, 1);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(DailyMenuSectionViewModel viewModel);
}

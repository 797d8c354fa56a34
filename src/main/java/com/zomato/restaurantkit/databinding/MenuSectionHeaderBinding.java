/*
 * Abstract data-binding base for a menu section header: it holds the single title NitroTextView
 * found by the concrete binding and the MenuSectionHeaderViewModel that setViewModel assigns.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.MenuSectionHeaderViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public abstract class MenuSectionHeaderBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE = 0;
  public final NitroTextView titleView;
  public MenuSectionHeaderViewModel viewModel;
  
  public MenuSectionHeaderBinding(Object paramObject, View paramView, NitroTextView paramNitroTextView)
  {
    // Local field count 1 lets the subclass observe one object, the view model.
    super(paramObject, paramView, 1);
    this.titleView = paramNitroTextView;
  }
  
  public abstract void setViewModel(MenuSectionHeaderViewModel paramMenuSectionHeaderViewModel);
}

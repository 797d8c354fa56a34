/*
 * Data-binding base for a restaurant choice item that exposes no view fields, only the
 * ChooseRestaurantItemViewModel bound through the abstract setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.chooserestaurant.ChooseRestaurantItemViewModel;

public abstract class ChooseRestaurantBinding
  extends ViewDataBinding
{
  public static final int viewModelId = 0;
  public ChooseRestaurantItemViewModel mViewModel;
  
  public ChooseRestaurantBinding(Object paramObject, View paramView)
  {
    // Reserves two observable local fields in ViewDataBinding.
    super(paramObject, paramView, 2);
  }
  
  public abstract void setViewModel(ChooseRestaurantItemViewModel paramChooseRestaurantItemViewModel);
}

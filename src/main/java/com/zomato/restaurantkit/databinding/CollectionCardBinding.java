/*
 * Abstract data-binding base for a collection card that holds only the CollectionViewModel;
 * CollectionCardBindingImpl extends it, finds the card's views and does the binding.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.CollectionViewModel;

public abstract class CollectionCardBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_VALUE = 0;
  public CollectionViewModel viewModel;
  
  public CollectionCardBinding(Object paramObject, View paramView)
  {
    super(paramObject, paramView, 1);
  }
  
  public abstract void setViewModel(CollectionViewModel paramCollectionViewModel);
}

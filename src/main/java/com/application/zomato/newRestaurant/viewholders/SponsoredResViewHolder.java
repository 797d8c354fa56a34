/*
 * Builds a holder for a sponsored restaurant card by inflating its data-binding layout and
 * attaching the shared restaurant view model to that binding.
 */
package com.application.zomato.newRestaurant.viewholders;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.databinding.ItemSponsoredResBinding;
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData;
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.HRVRestaurantViewModel;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class SponsoredResViewHolder<T>
  extends BindingViewHolder<BaseHRVRestaurantData<T>, HRVRestaurantViewModel<T>>
{
  /**
   * The view model is read back from the binding, so it must be set on the binding before this
   * constructor runs, as create does.
   */
  public SponsoredResViewHolder(ItemSponsoredResBinding paramItemSponsoredResBinding)
  {
    super(paramItemSponsoredResBinding, paramItemSponsoredResBinding.getViewModel());
  }
  
  /**
   * Inflates with the RecyclerView's context but no parent, then sets the view model before
   * constructing the holder, because the constructor passes the binding's view model to the base
   * class.
   */
  public static <T> SponsoredResViewHolder create(RecyclerView paramRecyclerView, HRVRestaurantViewModel<T> paramHRVRestaurantViewModel)
  {
    ItemSponsoredResBinding binding = ItemSponsoredResBinding.inflate(LayoutInflater.from(paramRecyclerView.getContext()));
    binding.setViewModel(paramHRVRestaurantViewModel);
    return new SponsoredResViewHolder(binding);
  }
}

package com.application.zomato.newRestaurant.viewmodel;

import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener;
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class RestaurantRatingViewModel
  extends RecyclerItemViewModel
{
  public RestaurantInteractionListener listener;
  public RestaurantRatingRendererData rendererData;
  
  public RestaurantRatingViewModel(RestaurantInteractionListener paramRestaurantInteractionListener)
  {
    this.listener = paramRestaurantInteractionListener;
  }
  
  /**
   * Returns 0 when the renderer data, its reset data or the rating is missing, so callers cannot
   * tell an absent rating from a zero one.
   */
  public final int getRating()
  {
    int i;
    if ((rendererData != null) && (rendererData.getRestaurantRatingResetData() != null) && (rendererData.getRestaurantRatingResetData().getRating() != null)) {
      i = rendererData.getRestaurantRatingResetData().getRating().intValue();
    } else {
      i = 0;
    }
    return i;
  }
  
  /**
   * Null when any link in the chain is missing.
   */
  public final String getResetText()
  {
    String str;
    if ((rendererData != null) && (rendererData.getRestaurantRatingResetData() != null) && (rendererData.getRestaurantRatingResetData().getResetStr() != null)) {
      str = rendererData.getRestaurantRatingResetData().getResetStr().getText();
    } else {
      str = null;
    }
    return str;
  }
  
  @Override
  public final void setItem(Object paramObject)
  {
    // Null is accepted and makes both getters fall back. Any other type throws ClassCastException.
    rendererData = ((RestaurantRatingRendererData)paramObject);
    notifyChange();
  }
}

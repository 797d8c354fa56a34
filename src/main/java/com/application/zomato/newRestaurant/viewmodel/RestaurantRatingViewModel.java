/*
 * Exposes a restaurant's rating and reset label to a bound rating view. setItem stores the
 * renderer data and calls notifyChange so bound getters are read again. Both getters walk the
 * nested reset data with null checks and fall back to a default when any link is missing.
 */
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
  
  public final int getRating()
  {
    int rating;
    // Example: reset data with rating 4 gives 4; if the renderer data, its reset data or the
    // rating is null, the result is 0.
    if ((rendererData != null) && (rendererData.getRestaurantRatingResetData() != null) && (rendererData.getRestaurantRatingResetData().getRating() != null)) {
      rating = rendererData.getRestaurantRatingResetData().getRating().intValue();
    } else {
      rating = 0;
    }
    return rating;
  }
  
  public final String getResetText()
  {
    String resetText;
    // Returns the reset string's text, or null when the renderer data, reset data or reset string
    // is missing.
    if ((rendererData != null) && (rendererData.getRestaurantRatingResetData() != null) && (rendererData.getRestaurantRatingResetData().getResetStr() != null)) {
      resetText = rendererData.getRestaurantRatingResetData().getResetStr().getText();
    } else {
      resetText = null;
    }
    return resetText;
  }
  
  @Override
  public final void setItem(Object paramObject)
  {
    // Anything but RestaurantRatingRendererData throws ClassCastException; null is accepted and
    // makes both getters return their defaults.
    rendererData = ((RestaurantRatingRendererData)paramObject);
    notifyChange();
  }
}

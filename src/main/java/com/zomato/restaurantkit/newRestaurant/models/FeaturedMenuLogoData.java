/*
 * Abstract list item holding one featured menu logo, a restaurant id and a tracking index. Its
 * tracking id is just the view type, "131". As a result, every item of this type shares one
 * tracked state in the index, and whatever isTracked reports for "131" applies to all of them.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.application.zomato.newRestaurant.repository.RestaurantPageRepository;
import com.zomato.restaurantkit.newRestaurant.data.FeaturedMenuLogo;
import com.zomato.restaurantkit.newRestaurant.listeners.TrackingIndex;
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData;

public abstract class FeaturedMenuLogoData implements CustomRestaurantData, TrackableData {

  private FeaturedMenuLogo featuredMenuLogo;
  public TrackingIndex trackingIndex;
  public int resId;

  public FeaturedMenuLogoData(FeaturedMenuLogo featuredMenuLogo, TrackingIndex trackingIndex, int resId) {
    this.featuredMenuLogo = featuredMenuLogo;
    this.trackingIndex = trackingIndex;
    this.resId = resId;
  }

  public FeaturedMenuLogo getFeaturedMenuLogo() {
    return featuredMenuLogo;
  }

  public String getTrackingId() {
    return getType() + "";
  }

  @Override
  public boolean shouldTrack() {
    // Without an index, shouldTrack returns false and no impression is reported.
    if (trackingIndex == null) {
      return false;
    }
    // The tracking index is backed by the restaurant page repository
    return !((RestaurantPageRepository) trackingIndex).isTracked(getTrackingId());
  }

  @Override
  public abstract void trackImpression(int position);

  @Override
  public int getType() {
    return TYPE_FEATURED_MENU_LOGO;
  }
}

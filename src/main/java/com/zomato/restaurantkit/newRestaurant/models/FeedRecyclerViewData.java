/*
 * Feed list contract that adds a string id to the restaurant item contract, with feed view type
 * ids 0 to 4 plus 500 and 501.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;

public interface FeedRecyclerViewData extends RecyclerItem, CustomRestaurantData {
  int TYPE_REVIEW = 0;
  int TYPE_PHOTO = 1;
  int TYPE_RATING = 2;
  int TYPE_SUBZONE_EXPERT = 3;
  int TYPE_BLOG = 4;
  int TYPE_PAGE_HEADER = 500;
  int TYPE_SEPERATOR = 501;

  @Override
  int getType();
   String getId();
}

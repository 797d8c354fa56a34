/*
 * Feed page header row: the title and address go to PageHeaderItem, and it reports
 * TYPE_PAGE_HEADER (500) with an empty id.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;

public class FeedPageHeader extends PageHeaderItem implements FeedRecyclerViewData {
  public FeedPageHeader(String title, String address) {
    super(title, address);
  }

  @Override
  public int getType() {
    return TYPE_PAGE_HEADER;
  }

  @Override
  public String getId() {
    return "";
  }
}

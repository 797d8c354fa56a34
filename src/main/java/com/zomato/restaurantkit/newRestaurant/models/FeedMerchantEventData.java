/*
 * Feed row for a merchant event. It builds on the header row with the REVIEW feed type and reports
 * TYPE_EVENT (122) whatever the header type. Its id, share text and share flag come from the
 * event. The phone number and restaurant id come from the restaurant snippet built by the parent
 * constructor. Each accessor falls back to "", false or 0 when its source is null.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZEvent;
import com.zomato.zdatakit.userModals.UserCompact;

public class FeedMerchantEventData extends FeedHeaderItemRvData implements RestaurantMenuItemData, UniversalRvData {
  public ZEvent zEvent;

  public FeedMerchantEventData(RestaurantCompact restaurant, UserCompact user, FeedHeaderSnippet.Type type, ZEvent event) {
    super(restaurant, user, type);
    this.zEvent = event;
  }

  @Override
  public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type headerType) {
    return TYPE_EVENT;
  }

  @Override
  public boolean shouldShowFeedType() {
    // Same result as the inherited default, so the user part stays hidden.
    return false;
  }

  @Override
  public FeedType getFeedType() {
    return FeedType.REVIEW;
  }

  @Override
  public String getId() {
    // Example: an event whose id is 42 gives "42". Rows without an event all get "", so they
    // compare equal under FeedItemRvData.equals.
    return zEvent == null ? "" : zEvent.getId() + "";
  }

  public String getPhoneNum() {
    return getRestaurantSnippetData() == null ? "" : getRestaurantSnippetData().getRestaurantPhone();
  }

  public int getResId() {
    return getRestaurantSnippetData() == null ? 0 : getRestaurantSnippetData().getResId();
  }

  @Override
  public String getShareMessage() {
    return zEvent == null ? "" : zEvent.getShareMessage();
  }

  public boolean isTruncateText() {
    return false;
  }

  public boolean showShareButton() {
    // With no event, the share button is hidden.
    return zEvent == null ? false : zEvent.getShowShareUrl();
  }
}

/*
 * Feed row for a merchant promo. It builds on the header row with the REVIEW feed type and reports
 * TYPE_PROMO (123) whatever the header type. Its id, share text and share flag come from the
 * promo. The phone number and restaurant id come from the restaurant snippet built by the parent
 * constructor. Each accessor falls back to "", false or 0 when its source is null.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZPromo;
import com.zomato.zdatakit.userModals.UserCompact;

public class FeedMerchantPromoData extends FeedHeaderItemRvData implements RestaurantMenuItemData, UniversalRvData {
  public ZPromo zPromo;

  public FeedMerchantPromoData(RestaurantCompact restaurant, UserCompact user, FeedHeaderSnippet.Type type, ZPromo promo) {
    super(restaurant, user, type);
    this.zPromo = promo;
  }

  @Override
  public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type headerType) {
    return TYPE_PROMO;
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
    // Example: a promo whose id is 7 gives "7". Rows without a promo all get "", so they compare
    // equal under FeedItemRvData.equals.
    return zPromo == null ? "" : zPromo.getId() + "";
  }

  public String getPhoneNum() {
    return getRestaurantSnippetData() == null ? "" : getRestaurantSnippetData().getRestaurantPhone();
  }

  public int getResId() {
    return getRestaurantSnippetData() == null ? 0 : getRestaurantSnippetData().getResId();
  }

  @Override
  public String getShareMessage() {
    return zPromo == null ? "" : zPromo.getShareMessage();
  }

  public boolean showShareButton() {
    // With no promo, the share button is hidden.
    return zPromo == null ? false : zPromo.getShowShareUrl();
  }
}

/*
 * Wraps one ZSpecialMenu as a feed row, headed by a restaurant and user snippet of the given
 * header type. Its id and share text come from the menu and fall back to an empty string when no
 * menu is set.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import android.text.TextUtils;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZSpecialMenu;
import com.zomato.zdatakit.userModals.UserCompact;

/**
 * Its view type is always TYPE_SPECIAL_MENU, whatever feed or header type it is given. The menu is
 * shared through its share url.
 */
public class FeedSpecialMenuData extends FeedHeaderItemRvData implements RestaurantMenuItemData, UniversalRvData {
  public ZSpecialMenu zSpecialMenu;

  public FeedSpecialMenuData(RestaurantCompact restaurant, UserCompact user, FeedHeaderSnippet.Type type, ZSpecialMenu specialMenu) {
    super(restaurant, user, type);
    this.zSpecialMenu = specialMenu;
  }

  @Override
  public int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type headerType) {
    return TYPE_SPECIAL_MENU;
  }

  @Override
  public boolean shouldShowFeedType() {
    return false;
  }

  @Override
  public FeedType getFeedType() {
    // Reported as REVIEW even though shouldShowFeedType returns false for this row.
    return FeedType.REVIEW;
  }

  @Override
  public String getId() {
    // Concatenation turns the menu set id into text, so an id of 42 gives "42".
    return zSpecialMenu == null ? "" : zSpecialMenu.getMenuSetId() + "";
  }

  @Override
  public String getShareMessage() {
    return zSpecialMenu == null ? "" : zSpecialMenu.getShareUrl();
  }

  public boolean showShareButton() {
    // TextUtils.isEmpty treats a null url the same as an empty one, so either case hides the share
    // button.
    return zSpecialMenu != null && !TextUtils.isEmpty(zSpecialMenu.getShareUrl());
  }
}

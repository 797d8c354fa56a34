/*
 * Common contract for restaurant page list items: each one is serializable, reports an int view
 * type and declares toString. The constants are the type ids that items return from getType. They
 * are not in numeric order and have gaps; 107, 108 and 114 are unused. A new type needs a value
 * not already taken here or in FeedRecyclerViewData, which extends this interface.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.io.Serializable;

public interface CustomRestaurantData extends RecyclerItem, Serializable, UniversalRvData {

  /**
   * These two ids sit well outside the 1xx range used by the rest.
   */
  int TYPE_RATING_SNIPPET_DATA = 9999;
  int TYPE_GOLD_TEXT_DATA = 3067;

  int TYPE_RESTAURANT_HEADER = 101;
  int TYPE_RESTAURANT_UTILITY = 102;
  int TYPE_RESTAURANT_ABOUT = 103;
  int TYPE_RESTAURANT_MENU_THUMB = 104;
  int TYPE_RESTAURANT_ACTION_BUTTON = 105;
  int TYPE_RESTAURANT_PHOTO_VIDEO = 106;
  int TYPE_RESTAURANT_HIGHLIGHTS = 109;
  int TYPE_RESTAURANT_SECTION_FOOTER = 110;
  int TYPE_RESTAURANT_ITEM_HEADER = 111;
  int TYPE_SIMILAR_RESTAURANT = 112;
  int TYPE_RESTAURANT_REVIEW_HIGHLIGHTS = 113;

  int TYPE_EVENT = 122;
  int TYPE_PROMO = 123;
  int TYPE_SPECIAL_MENU = 124;
  int TYPE_BROWSER_REVIEW = 125;
  int TYPE_TEXT_DATA = 126;
  int TYPE_HORIZONTAL_RV = 127;
  int TYPE_MAGIC_CELL = 128;
  int TYPE_UPCOMING_BOOKING = 129;
  int TYPE_TABLE_BOOKING_SLOTS = 130;
  int TYPE_FEATURED_MENU_LOGO = 131;
  int TYPE_BANK_ITEM = 132;
  int TYPE_FIRE_SAFETY = 133;
  int TYPE_DUAL_PHOTO_ALBUM_TEXT_DATA = 134;
  int TYPE_EDITORIAL_REVIEW = 137;
  int TYPE_USER_RECOMMENDATION = 138;
  int TYPE_CHEF_DETAILS = 139;
  int TYPE_STATUS_CARD_WITH_CTA = 141;
  int TYPE_STATUS_CARD_WITHOUT_CTA = 142;
  int TYPE_BEEN_HERE_CARD = 144;


  /**
   * These four fill the range 115 to 118, which is out of order with the blocks around them.
   */
  int TYPE_RESTAURANT_REVIEW = 115;
  int TYPE_RESTAURANT_SECTION_HEADER = 116;
  int TYPE_RESTAURANT_DAILY_MENU_SECTION = 117;
  int TYPE_RESTAURANT_MENU_SECTION_HEADER = 118;

  int TYPE_RES_EDITORIAL_REVIEW_HEADER = 145;
  int TYPE_RES_EDITORIAL_REVIEW_FOOTER = 147;
  int TYPE_RES_DETAIL_COMMON_SUB_DATA = 148;
  int TYPE_RES_DETAIL_CFT = 151;
  int TYPE_RES_TRUSTWORTHY = 152;

  int TYPE_ITEM_RECOMMENDED_BY = 162;
  int TYPE_ITEM_CHAIN_OUTLETS = 163;
  int TYPE_RATING_HISTOGRAM = 164;
  int TYPE_RATING_STREAK = 165;
  int TYPE_SUSPICIOUS_REVIEW = 166;
  int TYPE_FAKE_REVIEW_ADVISORY = 167;
  int TYPE_ITEM_PLACEHOLDER = 159;
  int TYPE_RECOMMENDED_DISHES = 158;
  int TYPE_FUNCTION_BOOKING = 154;
  int TYPE_EMPTY_SECTION = 157;
  int TYPE_REPORT_AN_ERROR = 156;

  /**
   * Each item returns one of these constants or a type id from a sub-interface.
   */
  @Override
  int getType();

  /**
   * Object already implements toString, so redeclaring it here does not force implementers to
   * override it.
   */
  @Override
  String toString();
}

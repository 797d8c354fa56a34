/*
 * Abstract feed row whose constructor builds the header snippet data from a restaurant, a user and
 * a header type. The view type comes from the subclass's resolveAndGetViewType, applied to the
 * stored feed type and header type. Subclasses supply the feed type, the id and that mapping.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.ui.android.snippets.feed.FeedTypeView;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.UserCompact;

public abstract class FeedHeaderItemRvData extends FeedItemRvData {

  public FeedHeaderSnippet.SnippetData feedHeaderSnippetData = null;

  public FeedHeaderItemRvData(RestaurantCompact restaurant, UserCompact user, FeedHeaderSnippet.Type headerType) {
    super();
    // getFeedType and shouldShowFeedType run from this constructor, before the subclass's field
    // initializers and constructor body. Overrides must therefore not read subclass fields.
    FeedType feedType = getFeedType();
    boolean showUser = shouldShowFeedType();
    FeedHeaderSnippet.SnippetData snippetData = new FeedHeaderSnippet.SnippetData();
    snippetData.type = headerType;
    snippetData.typeData = new FeedTypeView.FeedTypeData(feedType);
    snippetData.restaurant = RestaurantSnippetData.getFeedRestaurantData(restaurant);

    // The header's restaurant part shows no wishlist icon and no rating, uses snippet type 4, and
    // takes the between-padding as its top and bottom margin.
    snippetData.restaurant.setShowWishlistIcon(false);
    snippetData.restaurant.setRestaurantRating(null);
    snippetData.restaurant.setRestaurantSnippetType(4);
    snippetData.restaurant.setTopBottomMargin(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding));
    snippetData.user = new UserSnippetData(user);
    snippetData.showUser = showUser;

    this.feedHeaderSnippetData = snippetData;

  }

  /**
   * The result becomes snippetData.showUser, so by default the user part is hidden.
   */
  public boolean shouldShowFeedType() {
    return false;
  }

  @Override
  public abstract String getId();

  public RestaurantSnippetData getRestaurantSnippetData() {
    // The constructor always sets the field. Because the field is public and non-final, it can
    // only be null if reassigned later.
    return feedHeaderSnippetData == null ? null : feedHeaderSnippetData.restaurant;
  }

  public UserSnippetData getUserSnippetData() {
    return feedHeaderSnippetData == null ? null : feedHeaderSnippetData.user;
  }

  @Override
  public final int getType() {
    // Unlike the getters above, this has no null guard. Being final, every subclass's view type
    // must go through resolveAndGetViewType.
    return resolveAndGetViewType(feedHeaderSnippetData.typeData.feedType, feedHeaderSnippetData.type);
  }

  public abstract int resolveAndGetViewType(FeedType feedType, FeedHeaderSnippet.Type headerType);

  public abstract FeedType getFeedType();
}

package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.zdatakit.restaurantModals.GenericPost;

/**
 * A restaurant's generic merchant post (title, markdown body, photos, tag) as a row of the posts
 * feed. It is shared through the post's share message, and its id is the post id.
 */
public class GenericPostData extends FeedItemRvData implements RestaurantMenuItemData {

  /**
   * View type of a generic post row. The next free id after the CustomRestaurantData block.
   */
  public static final int TYPE_GENERIC_POST = 168;

  private final GenericPost genericPost;
  private final int resId;

  public GenericPostData(GenericPost genericPost, int resId) {
    this.genericPost = genericPost;
    this.resId = resId;
  }

  public GenericPost getGenericPost() {
    return genericPost;
  }

  public int getResId() {
    return resId;
  }

  @Override
  public int getType() {
    return TYPE_GENERIC_POST;
  }

  @Override
  public String getId() {
    return genericPost == null ? "" : genericPost.getPostId();
  }

  @Override
  public String getShareMessage() {
    return genericPost == null ? "" : genericPost.getShareMessage();
  }
}

/*
 * Base feed row that keeps the bottom separator settings and defines equality and hashing by
 * getId.
 */
package com.zomato.restaurantkit.newRestaurant.models;

public abstract class FeedItemRvData implements FeedRecyclerViewData {

  /**
   * The separator type defaults to 5 and visibility to true.
   */
  private int bottomSeperatorType = 5;
  private boolean bottomSeperatorVisibility = true;

  
  public boolean isShowBottomSeparator() {
    return bottomSeperatorVisibility;
  }

  public int getBottomSeperatorType() {
    return bottomSeperatorType;
  }

  public void setBottomSeperatorVisibility(boolean bottomSeperatorVisibility) {
    this.bottomSeperatorVisibility = bottomSeperatorVisibility;
  }

  public void setBottomSeperatorType(int bottomSeperatorType) {
    this.bottomSeperatorType = bottomSeperatorType;
  }

  @Override
  public boolean equals(Object object) {
    String id = getId();
    // Returns true only when this id is non-null and equals the other row's id. With a null id the
    // result is false for any argument.
    if (object instanceof FeedRecyclerViewData && id != null) {
      return id.equals(((FeedRecyclerViewData) object).getId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    String id = getId();
    // A null id hashes to 0, and rows with equal ids get equal hashes.
    return id != null ? id.hashCode() : 0;
  }
}

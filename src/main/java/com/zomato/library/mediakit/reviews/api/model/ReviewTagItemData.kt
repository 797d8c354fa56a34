/*
 * Adapts ReviewTag into a ReviewItem.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.zomato.zdatakit.restaurantModals.ReviewTag

class ReviewTagItemData : ReviewTag, ReviewItem {
  constructor()

  /**
   * Delegates to the no-argument constructor, then sets the inherited tag properties.
   */
  constructor(tagId: Int?, text: String?, postKey: String?) : this() {
    this.tagId = tagId
    this.text = text
    this.postKey = postKey
  }
}

/*
 * A ReviewTag that can also serve as a review or restaurant section item.
 */
package com.zomato.library.mediakit.reviews.display.model

import com.zomato.zdatakit.restaurantModals.ReviewTag

class TagPill : ReviewTag(), IReviewSectionItem, RestaurantSectionItem

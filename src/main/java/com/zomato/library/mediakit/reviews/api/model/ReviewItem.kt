/*
 * A marker type with no members, implemented by the review item models.
 */
package com.zomato.library.mediakit.reviews.api.model

interface ReviewItem

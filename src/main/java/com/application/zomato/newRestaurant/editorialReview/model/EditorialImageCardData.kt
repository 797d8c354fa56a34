/*
 * Recycler item contract exposing a nullable image, plus title and subtitle texts that each have
 * their own colour string.
 */
package com.application.zomato.newRestaurant.editorialReview.model

import com.zomato.android.zcommons.recyclerview.RecyclerItem

interface EditorialImageCardData : RecyclerItem{
    fun getImage(): String?
    fun getTitleText(): String?
    fun getTitleColor(): String?
    fun getSubtitleText(): String?
    fun getSubtitleColor(): String?
}

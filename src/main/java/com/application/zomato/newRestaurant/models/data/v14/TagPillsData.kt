/*
 * Restaurant section item that carries a row of TagPill entries read from the JSON key "pills".
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.library.mediakit.reviews.display.model.TagPill

import java.util.ArrayList

/**
 * The list is typed as the mutable java.util.ArrayList imported above, not Kotlin's read-only
 * List, and stays null when "pills" is absent.
 */
data class TagPillsData(
    @SerializedName("pills")
    @Expose
    var pills: ArrayList<TagPill>? = null

) : RestaurantSectionItem

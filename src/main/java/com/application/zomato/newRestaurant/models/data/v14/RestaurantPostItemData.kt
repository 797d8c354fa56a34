/*
 * Gson-mapped post entry for a restaurant section, holding a title, subtitle, date, click action
 * and tags.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Open for subclassing. Every parameter defaults to null, so a key missing from the JSON leaves
 * its property null.
 */
open class RestaurantPostItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("date") val date: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tags") val tags: List<TagData>? = null
) : RestaurantSectionItem

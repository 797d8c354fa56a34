/*
 * One entry of a title-subtitle-image list. Its nullable title, subtitle, button and image are
 * read from matching JSON keys. Implementing RestaurantSectionItem lets it sit among other
 * restaurant section items.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * All fields are constructor vals with no defaults, so any key missing from the JSON leaves its
 * field null.
 */
class TSIAListItemData(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose
    @SerializedName("button")
    val button: ButtonData?,
    @Expose
    @SerializedName("image")
    val image: ImageData?
) : RestaurantSectionItem

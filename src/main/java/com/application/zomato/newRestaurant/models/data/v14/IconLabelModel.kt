/*
 * One label row for a restaurant section: an optional prefix icon, a styled title as TextData and
 * a plain text string, each nullable and null by default.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

class IconLabelModel : RestaurantSectionItem{

    @SerializedName("prefix_icon") @Expose var prefixIcon: IconData? = null
    @SerializedName("title") @Expose var title: TextData? = null
    @SerializedName("text") @Expose var text: String? = null

}

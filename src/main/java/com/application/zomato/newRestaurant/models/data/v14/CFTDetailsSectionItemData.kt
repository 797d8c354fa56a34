/*
 * Item type for CFTDetailsData, holding a title, two subtitles, a list of CFTDetailsSingleItemData
 * rows read from the "items" key, and a ButtonData read from "tooltip_button" into toolTipText.
 * Every field is mutable and nullable, so a missing "items" key leaves null rather than an empty
 * list.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

data class CFTDetailsSectionItemData(
    @Expose @SerializedName("title") var title: TextData?,
    @Expose @SerializedName("subtitle1") var subtitle1: TextData?,
    @Expose @SerializedName("subtitle2") var subtitle2: TextData?,
    @Expose @SerializedName("items") var cftItems: List<CFTDetailsSingleItemData>?,
    @Expose @SerializedName("tooltip_button") var toolTipText: ButtonData?,
) : RestaurantSectionItem

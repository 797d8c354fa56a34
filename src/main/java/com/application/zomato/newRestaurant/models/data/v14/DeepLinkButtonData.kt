/*
 * Describes a tappable restaurant-section button: label, type, size, color, side icons, underline
 * and click action. Extending BaseTrackingData and implementing RestaurantSectionItem lets one
 * instance act as both a tracked element and a section item.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class DeepLinkButtonData(
    @SerializedName("text")         @Expose var text: String? = null,
    @SerializedName("type")         @Expose var type: String? = null,
    @SerializedName("size")         @Expose var size: String? = null,
    @SerializedName("color")        @Expose var colorData: ColorData? = null,
    @SerializedName("suffix_icon")  @Expose var suffixIcon: IconData? = null,
    @SerializedName("prefix_icon")  @Expose var prefixIcon: IconData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("underline") @Expose val underlineData: UnderlineButtonData? = null

) : BaseTrackingData(), RestaurantSectionItem

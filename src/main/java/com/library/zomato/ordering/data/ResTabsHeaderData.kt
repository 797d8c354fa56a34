/*
 * Holds a restaurant section header's title, subtitle, image, right-side button or icon, separator
 * and disabled text, read from JSON by Gson and usable as a RestaurantSectionItem.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class ResTabsHeaderData(
    @SerializedName("title")
    @Expose
    val headerTitle: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val headerSubTitle: TextData? = null,
    val headerImage: ImageData? = null,
    @SerializedName("button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("separator")
    @Expose
    val separator: Int? = null,
    @SerializedName("disabled_string")
    @Expose
    val disabledString: String? = null,
    var headerImageStaticResource: Int? = null,
    val actionText: TextData? = null,
    val actionType: Int? = null
): RestaurantSectionItem

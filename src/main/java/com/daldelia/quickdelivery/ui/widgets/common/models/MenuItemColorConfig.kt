/*
 * Holds the optional colors for drawing a menu item, filled from JSON by Gson. Simple colors are
 * ColorData values, while price, rating, stepper and disabled tag each nest their own config type.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Every property defaults to null, so a missing JSON key leaves that color unset. Java
 * serialization of an instance also needs each nested config type to be Serializable.
 */
data class MenuItemColorConfig(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("name_text_color") val nameTextColor: ColorData? = null,
    @Expose @SerializedName("subcategory_text_color") val subcategoryTextColor: ColorData? = null,
    @Expose @SerializedName("price") val priceColorConfig: PriceColorConfig? = null,
    @Expose @SerializedName("desc_text_color") val descriptionTextColor: ColorData? = null,
    @Expose
    @SerializedName("desc_tail_text_color")
    val descriptionTailTextColor: ColorData? = null,
    @Expose @SerializedName("rating") val ratingColorConfig: RatingColorConfig? = null,
    @Expose @SerializedName("stepper") val stepperColorConfig: StepperColorConfig? = null,
    @Expose @SerializedName("disabled_tag") val disabledTagColorConfig: DisabledTagColorConfig? = null
) : Serializable

/*
 * Flags for whether a social button appears on the item card, the customization sheet and the
 * cart.
 */
package com.library.zomato.ordering.data.social

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The true default for the cart flag applies only to direct Kotlin calls; Gson-parsed instances
 * keep null when that key is missing.
 */
class VisibilityConfig(
    @SerializedName("should_show_on_item_card")
    @Expose
    val showOnItemCard: Boolean?,

    @SerializedName("should_show_on_customization_sheet")
    @Expose
    val showOnCustomizationSheet: Boolean?,

    @SerializedName("should_show_on_cart")
    @Expose
    val shouldShowOnCart: Boolean? = true

): Serializable

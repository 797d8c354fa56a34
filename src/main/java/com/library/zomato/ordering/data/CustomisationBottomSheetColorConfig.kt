/*
 * Holds the colors of a customisation bottom sheet, which Gson reads from JSON keys such as
 * bg_color through the SerializedName annotations. The outer config nests one config per section,
 * and the group config nests one for its items. Every field is nullable and defaults to null, so a
 * key missing from the JSON leaves that color unset and callers must fall back on their own.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class CustomisationBottomSheetColorConfig(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("header") val headerColorConfig: HeaderColorConfig? = null,
        @Expose @SerializedName("group") val groupColorConfig: GroupColorConfig? = null,
        @Expose @SerializedName("menu_item") val menuItemColorConfig: MenuItemColorConfig? = null,
        @Expose @SerializedName("checkout_view") val checkoutViewColorConfig: CheckoutViewColorConfig? = null
        ) : Serializable {

    data class GroupColorConfig (
            @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
            @Expose @SerializedName("header") val headerColorConfig: HeaderColorConfig? = null,
            @Expose @SerializedName("item") val itemColorConfig: ItemColorConfig? = null
    ): Serializable {
        /**
         * Holds one background color and two text colors, one for the active state and one for the
         * inactive.
         */
        data class ItemColorConfig (
                @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
                @Expose @SerializedName("active_text_color") val activeTextColor: ColorData? = null,
                @Expose @SerializedName("inactive_text_color") val inactiveTextColor: ColorData? = null
        ) : Serializable {
            /**
             * Gives the same text, with the same fields in the same order, as the generated
             * toString of a data class.
             */
            override fun toString(): String =
                    "ItemColorConfig(bgColor=$bgColor, activeTextColor=$activeTextColor, inactiveTextColor=$inactiveTextColor)"
        }
    }
}

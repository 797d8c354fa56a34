package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The order scheduling sheet: a header, one tab per date with its time slots, the tab/slot
 * colours and preselected positions, and the two buttons.
 */
data class ResponseData(
    @Expose @SerializedName("header") val header: Header? = null,
    @Expose @SerializedName("items") val items: List<DateItem?>? = null,
    @Expose @SerializedName("config") val config: Config? = null,
    @Expose @SerializedName("primary_button") val primaryButton: ButtonData? = null,
    @Expose @SerializedName("secondary_button") val secondaryButton: ButtonData? = null
) : Serializable {

    data class Header(
        @Expose @SerializedName("title") val title: TextData? = null
    ) : Serializable

    /** One date tab and its slots. */
    data class DateItem(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subTitle: TextData? = null,
        @Expose @SerializedName("data") val data: List<Slot?>? = null
    ) : Serializable

    data class Slot(
        @Expose @SerializedName("slot_id") val slotId: String? = null,
        @Expose @SerializedName("title") val title: TextData? = null
    ) : Serializable

    data class Config(
        @Expose @SerializedName("header_config") val headerConfigData: HeaderConfig? = null,
        @Expose @SerializedName("item_config") val itemConfigData: ItemConfig? = null
    ) : Serializable

    /** defaultSelectedTitle is the index of the tab selected first. */
    data class HeaderConfig(
        @Expose @SerializedName("default_selected_title") val defaultSelectedTitle: Int? = null,
        @Expose @SerializedName("unselected_title_color") val unSelectedTitleColor: ColorData? = null,
        @Expose @SerializedName("unselected_subtitle_color") val unSelectedSubTitleColor: ColorData? = null
    ) : Serializable

    /** defaultSelectedTitle is the index of the slot selected first. */
    data class ItemConfig(
        @Expose @SerializedName("default_selected_title") val defaultSelectedTitle: Int? = null,
        @Expose @SerializedName("selected_title_color") val selectedTitleColor: ColorData? = null,
        @Expose @SerializedName("unselected_title_color") val unSelectedTitleColor: ColorData? = null
    ) : Serializable
}

package com.zomato.ui.lib.organisms.snippets.pancake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Network data of the pancake strip in the section header ("pancake"): a row of stacked colour
 * discs, at most maxLimit of them, followed by a title.
 */
data class PancakeViewData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("max_limit") @Expose val maxLimit: Int? = null,
    @SerializedName("items") @Expose val items: List<Item>? = null
) : Serializable {

    data class Item(
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
    ) : Serializable
}

/*
 * Models a bottom container with a list of ImageData items, a max_count value, a tail button and a
 * tap action, all filled by Gson and null when missing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Properties are var, so changing one after the instance is stored in a hashed collection changes
 * its data-class hashCode.
 */
data class BottomContainer(
    @Expose
    @SerializedName("max_count")
    var maxCount: Int? = null,
    @Expose
    @SerializedName("tail_button")
    var tailButton: ButtonData? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("items")
    var items: List<ImageData>? = null
) : BaseTrackingData() {

    override fun toString(): String {
        return "BottomContainer(maxCount=$maxCount, tailButton=$tailButton, clickAction=$clickAction, items=" +
                "$items)"
    }

}

/*
 * Describes a bottom container that Gson parses from JSON and that extends BaseTrackingData; every
 * field is optional and is null by default.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The tag field is filled from the JSON key right_container.
 */
data class BottomContainer(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("right_image")
    val rightImageData: ImageData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("right_container")
    val tagData: TagData? = null
): BaseTrackingData() {

    /**
     * Prints the six constructor fields in declaration order, and no state inherited from
     * BaseTrackingData appears.
     */
    override fun toString(): String =
        "BottomContainer(imageData=" + imageData + ", title=" + title + ", rightImageData=" +
                rightImageData + ", bgColor=" + bgColor + ", clickAction=" + clickAction +
                ", tagData=" + tagData + ")"
}

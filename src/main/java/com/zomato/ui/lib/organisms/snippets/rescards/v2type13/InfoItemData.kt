/*
 * Gson model for one info item, with an optional icon, image, title, click action and border
 * colour. It extends BaseTrackingData, so it also carries that class's fields.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * titleData and borderColor have no default, so Kotlin callers must pass them, even as null.
 */
data class InfoItemData(
        @Expose @SerializedName("icon") val iconData: IconData? = null,
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("title") val titleData: TextData?,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData?
) : BaseTrackingData()

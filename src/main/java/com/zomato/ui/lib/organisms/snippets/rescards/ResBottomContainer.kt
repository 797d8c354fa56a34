/*
 * Gson model of one bottom row of a restaurant card: click action, background colour, image, title
 * and icon, each optional.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Serializable, so the row can travel inside card data that is itself serialized; a list of these
 * is what BottomImageSubtitleHolder exposes.
 */
data class ResBottomContainer(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null
) : Serializable

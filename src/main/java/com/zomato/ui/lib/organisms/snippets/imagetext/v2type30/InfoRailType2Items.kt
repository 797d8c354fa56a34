/*
 * Gson models of a rail of items that share one background colour; the rail is a recycler row and
 * both classes are Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A rail of side-by-side items (image, title, button) on one background, drawn by
 * InfoRailType2View.
 */
data class InfoRailType2Items(
    @SerializedName("items") @Expose val data: List<InfoRailType2Item>? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : UniversalRvData, Serializable

/**
 * One rail entry; image, title and button are each optional, and a field whose key is absent stays
 * null.
 */
data class InfoRailType2Item(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
) : Serializable

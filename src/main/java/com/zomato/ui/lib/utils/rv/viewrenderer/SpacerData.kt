package com.zomato.ui.lib.utils.rv.viewrenderer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A blank gap row drawn by SpacerViewRenderer. height is in dp; a null height falls back to the
 * renderer's default.
 */
data class SpacerData(
    @SerializedName("height")
    @Expose
    val height: Int? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
) : UniversalRvData

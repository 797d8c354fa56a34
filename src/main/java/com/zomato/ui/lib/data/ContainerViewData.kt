package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import java.io.Serializable

/**
 * Background of a container: fill and border colours, which corners are rounded, an optional
 * shadow and the corner radius (a dimension resource id).
 */
open class ContainerViewData(
    @SerializedName("bg_color") @Expose open val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose open val borderColor: ColorData? = null,
    @SerializedName("corner_radius_data") @Expose open val cornerRadiusData: CornerRadiusData? = null,
    @SerializedName("show_shadow") @Expose open val showShadow: Boolean = false,
    @SerializedName("corner_radius") @Expose open val cornerRadius: Int? = null
) : Serializable

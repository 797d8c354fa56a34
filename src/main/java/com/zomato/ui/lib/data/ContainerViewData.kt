package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

/**
 * Background of a container: fill and border colours, which corners are rounded, an optional
 * shadow and the corner radius (a dimension resource id).
 */
open class ContainerViewData(
    @SerializedName("bg_color") @Expose override val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose override val borderColor: ColorData? = null,
    @SerializedName("corner_radius_data") @Expose open val cornerRadiusData: CornerRadiusData? = null,
    @SerializedName("show_shadow") @Expose open val showShadow: Boolean = false,
    @SerializedName("corner_radius") @Expose override var cornerRadius: Int? = null
) : Serializable, BackgroundStyleData {
    /** The rounded corners for the background helper; starts as [cornerRadiusData]. */
    override var cornerRadiusModel: CornerRadiusData? = cornerRadiusData

    /** The shadow for the background helper; starts as [showShadow]. */
    override var hasElevation: Boolean? = showShadow

    override val gradientColorData: GradientColorData? = null

    override var shouldShowMargin: Boolean? = null
}

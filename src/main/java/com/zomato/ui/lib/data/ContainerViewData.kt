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

    /**
     * Java form taking the values positionally: bit i of [mask] set means value i keeps its
     * default. [shouldShowMargin] sets the margin flag; [extra] has no field here (the one caller
     * leaves it at its default). [marker] is not read.
     */
    constructor(
        bgColor: ColorData?,
        borderColor: ColorData?,
        cornerRadiusData: CornerRadiusData?,
        showShadow: Boolean?,
        shouldShowMargin: Boolean?,
        cornerRadius: Int?,
        extra: Any?,
        mask: Int,
        marker: Any?,
    ) : this(
        if ((mask and 1) == 0) bgColor else null,
        if ((mask and 2) == 0) borderColor else null,
        if ((mask and 4) == 0) cornerRadiusData else null,
        if ((mask and 8) == 0) showShadow ?: false else false,
        if ((mask and 32) == 0) cornerRadius else null,
    ) {
        this.shouldShowMargin = if ((mask and 16) == 0) shouldShowMargin else null
    }
}

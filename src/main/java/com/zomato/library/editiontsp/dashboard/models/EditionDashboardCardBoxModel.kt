/*
 * Describes the right-hand box of a dashboard card, with up to four sections, a button, an error
 * model and background styling, all filled from JSON keys such as "bg_color", "section3" or
 * "gradient".
 */
package com.zomato.library.editiontsp.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionDashboardErrorModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.BackgroundStyleData
import java.io.Serializable

/**
 * Every property defaults to null, so missing JSON keys leave gaps the caller must handle. The
 * last three BackgroundStyleData properties have no JSON annotations and are vars, so they can be
 * set in code after parsing. For Java serialization to succeed, each non-null nested value must
 * itself be serializable.
 */
data class EditionDashboardCardBoxModel(
    @Expose @SerializedName("bg_color") override val bgColor: ColorData? = null,
    @Expose @SerializedName("stroke_color") override val borderColor: ColorData? = null,
    @Expose @SerializedName("corners") override var cornerRadiusModel: CornerRadiusData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("section1") val cardSection1: EditionDashboardCardSectionModel? = null,
    @Expose @SerializedName("section2") val cardSection2: EditionDashboardCardSectionModel? = null,
    @Expose @SerializedName("section3") val cardSection3: EditionDashboardCardSectionModel? = null,
    @Expose @SerializedName("section4") val cardSection4: EditionDashboardCardSectionModel? = null,
    @Expose @SerializedName("error") val errorModel: EditionDashboardErrorModel? = null,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData? = null,
    override var shouldShowMargin: Boolean? = null,
    override var hasElevation: Boolean? = null,
    override var cornerRadius: Int? = null
) : BackgroundStyleData, Serializable

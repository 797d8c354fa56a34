/*
 * Holds one card snippet that Gson can fill from JSON: background style, an id, a location flag,
 * optional image, address, info and bullet sections, and a button. Fields with @SerializedName map
 * to snake_case keys. The max-line counts, spacing configuration and corner radius have no key
 * mapping, so code sets them after parsing.
 */
package com.zomato.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.BackgroundStyleData

/**
 * The id is read from the "id" key, or from "identifier" as an alternate. cornerRadius has no
 * default, so every constructor call must pass it.
 */
data class EditionKYCCardModel(
    @Expose @SerializedName("bg_color") override val bgColor: ColorData?,
    @Expose @SerializedName("stroke_color") override val borderColor: ColorData?,
    @Expose @SerializedName("corners") override var cornerRadiusModel: CornerRadiusData?,
    @Expose @SerializedName("show_margin") override var shouldShowMargin: Boolean?,
    @Expose @SerializedName("elevation") override var hasElevation: Boolean?,
    @Expose @SerializedName(value = "id", alternate = ["identifier"]) val id: String?,
    @Expose @SerializedName("capture_location") val shouldCaptureLocation: Boolean?,
    @Expose @SerializedName("image_section") val imageSection: EditionKYCCardImageSection?,
    @Expose @SerializedName("address_card") val addressSection: EditionKYCCardAddressSection?,
    @Expose @SerializedName("info") val infoSection: EditionKYCCardInfoSection?,
    @Expose @SerializedName("bullet_card") val bulletSection: EditionKYCCardBulletSection?,
    @Expose @SerializedName("button") val button: ButtonData?,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData?,
    var addressMaxLines: Int? = null,
    var infoTitleMaxLines: Int? = null,
    var infoSubTitleMaxLines: Int? = null,
    var bulletContainerMaxLines: Int? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var cornerRadius: Int?
) : BaseSnippetData(), BackgroundStyleData, UniversalRvData, SpacingConfigurationHolder {

    /**
     * This override is needed because more than one supertype declares this spacing. The
     * super<SpacingConfigurationHolder> call picks that interface's implementation.
     */
    override val leftSpacing : Int
            get() = super<SpacingConfigurationHolder>.leftSpacing
    override val rightSpacing : Int
        get() = super<SpacingConfigurationHolder>.rightSpacing

    override val topSpacing : Int
        get() = super<SpacingConfigurationHolder>.topSpacing

    /**
     * Bottom spacing uses the same delegation. Removing any of these four overrides leaves the
     * supertype conflict unresolved, and the class stops compiling.
     */
    override val bottomSpacing : Int
        get() = super<SpacingConfigurationHolder>.bottomSpacing
}

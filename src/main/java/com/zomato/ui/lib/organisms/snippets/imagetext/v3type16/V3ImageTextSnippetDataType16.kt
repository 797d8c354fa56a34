/*
 * Holds the server payload of image-text snippet v3 type 16: a button, three texts, a bottom
 * image, a stack of images, a curve indent and a click action, all read through Gson keys. Four
 * more fields (height percentage, background colour, gradient and spacing) carry no Gson
 * annotations. They are vars that satisfy the provider interfaces, so shared code can read or
 * assign them through those interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.HeightPercentageProvider

/**
 * title and curveIndent are vars and can be reassigned after parsing, while the other payload
 * fields are fixed. Every field is nullable, and stackImagesList may be null or empty.
 */
data class V3ImageTextSnippetDataType16(
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("curve_indent") @Expose var curveIndent: Float? = null,
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("bottom_image") @Expose val bottomImage: ImageData? = null,
    @SerializedName("stack_images_list") @Expose val stackImagesList: List<ImageData>? = null,
    override var heightPercentage: Float? = null,
    override var bgColor: ColorData? = null,
    override var gradientColorData: GradientColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, BgColorAware, HeightPercentageProvider, GradientDataProvider,
    SpacingConfigurationHolder

/*
 * Describes a text snippet parsed by Gson from the keys named in each annotation: title and first
 * subtitle text, an optional left image, a background color or gradient, and a click action. It
 * joins shared snippet code through BaseSnippetData and overrides the members of the spacing,
 * background-color and gradient interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.data.GradientDataProvider

/**
 * Only the two text fields have no defaults, so code that builds this directly must pass both;
 * spacingConfiguration has no Gson annotations and stays null unless assigned.
 */
data class TextSnippetType5Data(

    @SerializedName("title")
    @Expose
    val titleData: TextData?,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData?,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?  = null,

    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,

    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    ): BaseSnippetData(), SpacingConfigurationHolder, BgColorAware,GradientDataProvider

/*
 * Model for the image-and-text snippet rendered by ZV2ImageTextSnippetType13. Gson fills it from
 * JSON with an id, tag, title, subtitle, image, gradient, right button, click action, separator
 * and background colour. The view reads these fields in setData to decide which child views to
 * show, how to draw the subtitle, and which padding and background to apply. Subtitle, layout
 * config, separator and background colour are var, so they can be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

class V2ImageTextSnippetDataType13 (

    @SerializedName("id")
    @Expose
    override val id: String?,

    @SerializedName("tag")
    @Expose
    val tag: TagData?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle")
    @Expose
    var subtitleData: TextData?,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("button")
    val rightButton: ButtonData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    var layoutConfigData: LayoutConfigData? = null,

    @Expose
    @SerializedName("separator")
    var separatorData: SnippetConfigSeparator? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?  = null,

) : InteractiveBaseSnippetData(), UniversalRvData, HasRightButton,
    HasRightIcon, DecorationMarker, BgColorAware, Identifiable

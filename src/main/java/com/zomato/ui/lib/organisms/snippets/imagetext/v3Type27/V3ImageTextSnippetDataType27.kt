/*
 * Holds the server-driven content of an image-text list snippet: title, subtitle, image, click
 * action, background, border and corner styling, and an optional right icon or right button with a
 * progress lottie. Gson fills the annotated fields from JSON keys, and the overridden properties
 * meet the contracts of the base snippet class and the list interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

data class V3ImageTextSnippetDataType27(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    val snippetBg: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,
    @SerializedName("bg_corner_radius")
    @Expose
    var cornerRadius: Float? = null,
    @SerializedName("bg_corner_type")
    @Expose
    var cornerType: CornerType = CornerType.NONE,
    @SerializedName("show_right_icon")
    @Expose
    val showRightIcon: Boolean? = true,
    @SerializedName("right_button_progress_lottie")
    @Expose
    var rightButtonProgressLottie: ImageData? = null,
    @SerializedName("right_button")
    @Expose
    var rightButton: ButtonData? = null,
    @SerializedName("right_icon")
    @Expose
    val iconData: IconData? = null,
    @SerializedName("stroke_width")
    @Expose
    var strokeWidth: Float? = null,
    var rightTitle: TextData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var progressLottieCheck: Boolean? = false
) : BaseSnippetData(),
    DecorationMarker,
    BgColorAware,
    SpanLayoutHolder,
    HasRightIcon,
    HasRightButton,
    UniversalRvData,
    HasLayoutConfig

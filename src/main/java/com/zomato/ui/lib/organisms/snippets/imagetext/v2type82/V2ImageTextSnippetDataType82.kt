/*
 * Declares the model for one image-and-text card, whose fields Gson fills from JSON keys via the
 * @SerializedName names. It carries a title, two subtitles, a button, an image, a background
 * colour, a corner radius and a border. It implements several atomic-lib interfaces so list code
 * can reach these values by role without knowing the concrete type. ZV2ImageTextSnippetType82
 * reads these fields in setData to draw the card.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type82

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

data class V2ImageTextSnippetDataType82(
    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitleData2: TextData? = null,

    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Float? = null,

    @Expose
    @SerializedName("border")
    override var border: Border? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    var cornerType: CornerType = CornerType.ROUNDED,

    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    override val spacingConfiguration: SpacingConfiguration? = null
) : InteractiveBaseSnippetData(), UniversalRvData, Identifiable, HasRightIcon, BgColorHolder, DecorationMarker, BgColorAware, SpanLayoutHolder, SpacingConfigurationHolder, TitleDataProvider, SubtitleDataProvider

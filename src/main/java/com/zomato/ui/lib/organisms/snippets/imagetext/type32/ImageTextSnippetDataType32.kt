/*
 * Holds the data for one type-32 image-and-text snippet. Gson reads it from JSON through the
 * @SerializedName keys, and ImageTextSnippetView.setData renders it. Besides the JSON fields, it
 * carries view-side settings through the holder interfaces it implements: card UI data, top and
 * bottom radius, spacing and a snapshot flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.SnapshotAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.interfaces.CardUIHolder
import com.zomato.ui.lib.data.interfaces.ItemMarker

class ImageTextSnippetDataType32(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?,
    @Transient
    var buildContinousText: Boolean? = false,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_right_button")
    var bottomRightButton: ButtonData? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadiusData: Float? = null,
    var extraData: ItemMarker? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    override var cardUIData: CardUIData? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var shouldIncludeInSnapshot: Boolean? = null,
) : InteractiveBaseSnippetData(), BgColorHolder, DecorationMarker, HasRightIcon, UniversalRvData, CardUIHolder,
    SpacingConfigurationHolder,
    SnapshotAware, TitleDataProvider, SubtitleDataProvider

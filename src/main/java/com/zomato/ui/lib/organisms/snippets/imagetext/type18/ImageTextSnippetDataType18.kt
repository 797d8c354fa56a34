/*
 * Holds the data for one image-and-text card: a main image, an optional overlay image, a title, a
 * subtitle, click actions, a background color and a corner radius. Gson fills only the fields
 * marked with Expose and SerializedName. cardUIData and the two layout configs are not read from
 * JSON, so they keep their defaults unless code sets them. ImageTextSnippetViewType18.setData
 * reads all of these fields when it binds a card.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type18

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.interfaces.CardUIHolder

/**
 * A null cardUIData makes the view skip bgColor and draw no card background. titleLayoutConfigData
 * pads only the title, while layoutConfigData pads the whole card.
 */
data class ImageTextSnippetDataType18(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("overlay_image")
    val overlayImage: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var cardUIData: CardUIData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var titleLayoutConfigData: LayoutConfigData = LayoutConfigData()
) : InteractiveBaseSnippetData()
        , DecorationMarker
        , UniversalRvData
        , HasRightIcon
        , BgColorHolder
        , BgColorAware
        , CardUIHolder
        , HasLayoutConfig, TitleDataProvider, SubtitleDataProvider {
    // Both overrides return true for every instance. The view's own impression callback does not
    // check these flags, because it is gated only by isTracked.
    override fun disableImpressionTracking(): Boolean = true
    override fun disableClickTracking(): Boolean = true
}

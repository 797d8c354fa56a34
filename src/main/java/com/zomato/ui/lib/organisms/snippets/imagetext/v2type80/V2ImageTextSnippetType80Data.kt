/*
 * Holds the content of one list snippet, filled by Gson from JSON keys named in the
 * `@SerializedName` annotations. Every field starts as null, so any key missing from the payload
 * stays null, and readers must handle that. `V2ImageTextSnippetType80View` reads the tag, title,
 * subtitle, vertical subtitles and left image when it binds. Most fields override properties of
 * the interfaces the class implements, so shared helpers can reach them without knowing this
 * concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type80

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TagAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

/**
 * Implements `VerticalSubtitlesProvider`, so the view's safe cast to that interface succeeds for
 * any non-null instance.
 */
class V2ImageTextSnippetType80Data :
    InteractiveBaseSnippetData(),
    UniversalRvData,
    DecorationMarker,
    BgColorAware,
    BgColorHolder,
    HasRightIcon,
    VerticalSubtitlesProvider,
    TagAware, TitleDataProvider, SubtitleDataProvider {

    /**
     * Declared `var`, unlike the other fields, so the background colour can be reassigned after
     * parsing.
     */
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData? = null

    @SerializedName("top_tag")
    @Expose
    override val tagData: TagData? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    /**
     * This is a plain property, not an override, so it is reachable only through this concrete
     * type; `V2ImageTextSnippetType80View` does not read it.
     */
    @SerializedName("right_icon")
    @Expose
    val iconData: IconData? = null

    /**
     * A null list makes the view hide both subtitle views. An empty list is still passed on for
     * layout.
     */
    @SerializedName("vertical_subtitles")
    @Expose
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null

    /**
     * A JSON array of actions; null when the key is absent.
     */
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
}

/*
 * Holds one list snippet parsed from JSON by Gson: a generic list of child items plus the header,
 * footer, titles, buttons, tags, images and background styling drawn around them. Each field
 * marked with @Expose and @SerializedName is filled from the JSON key named in its annotation. The
 * id also accepts the key "identifier", and the background gradient also accepts "gradient". The
 * radius, highlight and border fields carry no JSON key annotations and are mutable, so layout
 * code working through the RadiusHolder, HighlightHolder and BorderHolder interfaces sets them
 * after parsing. The class extends BaseTrackingData, so it carries that class's tracking state as
 * well.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationProvider
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData

/**
 * The bound T : UniversalRvData limits the items to recycler-view row data, so the parsed list can
 * feed an adapter without casting. Because every constructor parameter has a default, Kotlin also
 * emits a no-argument constructor; Gson can call it, so a key missing from the JSON keeps its
 * default. For example, if there is no "disable_title_letter_spacing" key, letterSpacingDisabled
 * stays true, and if there is no "is_checkable" key, checkable stays false. The fields
 * retainedPositionId and identificationData are var, so other code can change them after parsing.
 */
data class SnippetItemListResponse<T>(

    @Expose
    @SerializedName("id", alternate = ["identifier"])
    val id: String? = null,

    @Expose
    @SerializedName("items")
    val itemList: List<T>? = null,

    @Expose
    @SerializedName("header")
    val header: SnippetHeaderResponseData? = null,

    @Expose
    @SerializedName("footer")
    val footer: SnippetFooterResponseData? = null,

    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,

    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,

    @Expose
    @SerializedName("image")
    val titleImage: ImageData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("bg_gradient", alternate = ["gradient"])
    val bgGradient: GradientColorData? = null,

    @Expose
    @SerializedName("separator")
    val separator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("bg_layout")
    val bgLayout: BGLayoutModel? = null,

    @Expose
    @SerializedName("footer_bg_layout")
    val footerLayout: BGLayoutModel? = null,

    @Expose
    @SerializedName("list_action")
    val listAction: ZHorizontalListActionData? = null,

    @Expose
    @SerializedName("disable_title_letter_spacing")
    val letterSpacingDisabled: Boolean? = true,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName("bottom_tag")
    val bottomTag: TagData? = null,

    @Expose
    @SerializedName("vertical_subtitles")
    val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

    @Expose
    @SerializedName("max_count")
    val maxCount: Int? = null,

    @Expose
    @SerializedName("active_position")
    val activePosition: Int? = null,

    @Expose
    @SerializedName("is_checkable")
    val checkable: Boolean? = false,

    @Expose
    @SerializedName("bottom_right_tag")
    val bottomRightTag: TagData? = null,

    @Expose
    @SerializedName("bottom_tags")
    val bottomTags: List<TagData>? = null,

    @Expose
    @SerializedName("retained_position_item_id")
    var retainedPositionId: String? = null,

    @Expose
    @SerializedName("top_image")
    val topImage: ImageData? = null,

    @Expose
    @SerializedName("bottom_image")
    val bottomImage: ImageData? = null,

    @Expose
    @SerializedName("bottom_text")
    val bottomText: TextData? = null,

    @Expose
    @SerializedName("section")
    val sectionData: SectionData? = null,

    //RadiusHolder interface vars
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,

    //HighlightHolder interface vars
    override var highlightData: SnippetHighlightData? = null,

    //BorderHolder interface vars
    override var border: Border? = null,

    @Expose
    @SerializedName("identity")
    override var identificationData: IdentificationData? = null,

) : BaseTrackingData(), RadiusHolder, HighlightHolder, BorderHolder, IdentificationProvider
        where T : UniversalRvData

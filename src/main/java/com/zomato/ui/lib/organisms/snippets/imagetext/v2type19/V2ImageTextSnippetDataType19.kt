/*
 * Holds the data for one image-and-text snippet: title, two subtitles, image, tag, bottom image,
 * click actions and several look options. The class takes part in list and snippet handling
 * through the interfaces it implements, and it takes its span layout config through its
 * constructor. Each annotated field is read from the JSON key named in its @SerializedName. The
 * var fields that follow have no JSON key and keep their defaults until code sets them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.interfaces.TextDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * The "remove_elevation" key and its alternate "should_hide_shadow" both fill removeElevation;
 * Gson keeps the last one it reads. The nullable Boolean and Int options stay null when their key
 * is absent, so a missing key can be told apart from an explicit false or zero.
 * titlePaddingLayoutConfigData starts with only its top padding set, taken from the
 * sushi_spacing_micro dimen resource.
 */
data class V2ImageTextSnippetDataType19(

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("tag")
    override val tagData: TagData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("bottom_image")
    val bottomImageData: ImageData? = null,

    @Expose
    @SerializedName(value = "remove_elevation", alternate = ["should_hide_shadow"])
    val removeElevation: Boolean? = null,

    @Expose
    @SerializedName("should_hide_border")
    val removeBorder: Boolean? = null,

    @Expose
    @SerializedName("remove_corner_radius")
    val removeCornerRadius: Boolean? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,

    @Expose
    @SerializedName("elevation")
    val elevation: Int? = null,

    var shouldTagInvisible: Boolean = true,

    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE,

    var bottomTagRadiusEqualToHeight: Boolean? = null,
    var bottomTagMultiTagViewTagType: Int? = null,
    var titlePaddingLayoutConfigData: LayoutConfigData =
        LayoutConfigData(paddingTop = R.dimen.sushi_spacing_micro),

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    ) : InteractiveBaseSnippetData(),
    BgColorHolder,
    HasRightIcon,
    UniversalRvData,
    DecorationMarker,
    TextDataHolder,
    Selectable,
    SpanLayoutHolder

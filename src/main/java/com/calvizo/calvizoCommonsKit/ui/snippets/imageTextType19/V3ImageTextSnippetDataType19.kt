/*
 * Holds the parsed content of one image-and-text snippet for a recycler list, with each annotated
 * field read from the JSON key named in its SerializedName. The snippet's text, image, tag and
 * click actions fill the properties that its interfaces declare, while the flags and the corner
 * radius shape how it is drawn. The unannotated var fields have no JSON key; they keep their
 * constructor defaults until other code changes them. The class also decides how many grid columns
 * the item takes.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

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
 * The remove_elevation field also accepts the key should_hide_shadow. The three divider and
 * background flags are non-nullable and default to false, but the other style flags are nullable.
 * The min-lines fields start at Int.MIN_VALUE, and the title padding defaults to a start padding
 * of the sushi_spacing_macro dimension.
 */
data class V3ImageTextSnippetDataType19(
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("tag") @Expose override val tagData: TagData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("bottom_image") @Expose val bottomImageData: ImageData? = null,
    @SerializedName(value = "remove_elevation", alternate = ["should_hide_shadow"]) @Expose val removeElevation: Boolean? = null,
    @SerializedName(value = "should_hide_border") @Expose val removeBorder: Boolean? = null,
    @SerializedName("remove_corner_radius") @Expose val removeCornerRadius: Boolean? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("span") @Expose val span: Int? = null,
    @SerializedName("show_top_divider") @Expose val showTopDivider: Boolean = false,
    @SerializedName("show_bottom_divider") @Expose val showBottomDivider: Boolean = false,
    @SerializedName("show_bg_color") @Expose val showBgColor: Boolean = false,
    @SerializedName("layout_config") @Expose val layoutConfigData: LayoutConfigData? = null,
    var shouldTagInvisible: Boolean = true,
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE,
    var bottomTagRadiusEqualToHeight: Boolean? = null,
    var bottomTagMultiTagViewTagType: Int? = null,
    var titlePaddingLayoutConfigData: LayoutConfigData = LayoutConfigData(
        paddingStart = R.dimen.sushi_spacing_macro,
    ),
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), BgColorHolder, HasRightIcon, UniversalRvData, DecorationMarker, TextDataHolder, Selectable, SpanLayoutHolder {
    // Uses the configured span, else the interface's default span.
    override fun getItemSpan(totalSpan: Int): Int {
        // The qualified super call selects SpanLayoutHolder's version of the method. For example,
        // a span of 2 returns 2 whatever totalSpan is, and a span of 0 or below is returned
        // unchanged.
        return span ?: super<SpanLayoutHolder>.getItemSpan(totalSpan)
    }
}

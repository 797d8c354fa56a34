/*
 * Holds one category grid item read through Gson: image, title, corner radius, click actions, a
 * layout type string, and span position fields (section count, first-row and last-row flags) taken
 * from JSON. visibleCards, spanLayoutConfig and bgColor are vars without @Expose. Its interfaces
 * let list, span layout, decoration and background code handle it generically.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

data class WrapImageTextSnippetDataTypeCategoryGrid(

    // common fields
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") val titleData: TextData?,

    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,

    // span config fields
    @Expose @SerializedName("section_count") override var sectionCount: Int,
    @Expose @SerializedName("is_first_row_item", alternate = ["is_first_row_ite"]) override var isFirstRowItem: Boolean,
    @Expose @SerializedName("is_last_row_item") override var isLastRowItem: Boolean,

    @Expose @SerializedName("layout_type") val layoutType: String,

    // Non serializables
    override var visibleCards: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData? = null


) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, BgColorAware, SpanLayoutHolder

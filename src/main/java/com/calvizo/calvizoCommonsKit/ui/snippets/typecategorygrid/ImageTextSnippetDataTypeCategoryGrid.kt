/*
 * Holds the Gson-read content of one category grid item: image, title, corner radius, and primary
 * and secondary click actions. It also has mutable span layout config and background color fields.
 * Its interfaces let list, span layout, decoration and background code handle it generically.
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

data class ImageTextSnippetDataTypeCategoryGrid(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") val titleData: TextData?,

    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData? = null

) : InteractiveBaseSnippetData(), UniversalRvData, SpanLayoutHolder, DecorationMarker, BgColorAware

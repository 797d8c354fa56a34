/*
 * Gson-mapped data for a grid of image cells, taken from the "items" JSON key as a list of rows,
 * where each row is a list of cells. Only fields marked with Expose and SerializedName map to JSON
 * keys. The layout config is used for margins.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * TabularSnippetType2View reads row 0 cells 0–1 and row 1 cells 0–2, so cells beyond those
 * positions are never shown.
 */
data class TabularSnippetDataType2(
    @SerializedName("items")
    @Expose
    val items: List<List<TabularSnippetItem>>? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(), UniversalRvData, HasLayoutConfig {

    /**
     * One cell: an image, a click action, a title and a background colour; the view uses the title
     * and colour only for the last cell of the second row.
     */
    data class TabularSnippetItem(
        @SerializedName("image")
        @Expose
        val imageData: ImageData? = null,
        @SerializedName("click_action")
        @Expose
        val actionItemData: ActionItemData? = null,
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null
    ) : BaseTrackingData()
}

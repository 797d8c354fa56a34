/*
 * Carries one print preview list item as read by Gson: a thumbnail string, bottom text and an
 * optional background color string that PrintPreviewSnippet.setData parses and draws.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printPreview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class PrintPreviewData(
    @Expose @SerializedName("thumbnail") val thumbnail: String?,
    @Expose @SerializedName("bottom_text") val bottomText: ZTextData?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutConfig?
) : UniversalRvData {
    data class LayoutConfig(
        @Expose @SerializedName("bg_color") val bgColor: String?
    ) : Serializable
}

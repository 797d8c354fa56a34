/*
 * Holds the content of one image-text snippet, filled by Gson from the serialized keys: an image
 * with an optional play badge, a title, a logo, three subtitles, a button and an info label, plus
 * click actions. ImageTextSnippetView reads it in setData. That method also sets the inherited
 * isTracked flag, so each object reports its impression once.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class ImageTextSnippetDataType22(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("show_play") val showPlayButton: Int? = 0,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("logo") val logoData: ImageData? = null,
    @Expose @SerializedName("subtitle1") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("info") val infoData: TextData? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
): InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker {
    /**
     * Both tracking hooks return true for every instance.
     */
    override fun disableClickTracking(): Boolean = true

    override fun disableImpressionTracking(): Boolean = true
}

/*
 * Holds the parsed content of one image-text snippet: a background image, a top image, a subtitle3
 * line and a bottom container that groups its colour, border and four texts in BottomContainer.
 * Gson fills each field from the JSON key in its @SerializedName, every field defaults to null,
 * and V3ImageTextSnippetView reads the fields in setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import java.io.Serializable

data class V3ImageTextSnippetDataType23(
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @Expose @SerializedName("top_image") val topImageData: ImageData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null
) : BaseSnippetData(), UniversalRvData, DecorationMarker {

    /**
     * Text and styling for the panel drawn under the images. The view takes the radius from
     * borderData and uses it for both this panel's background and its drawn border.
     */
    data class BottomContainer(
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("border") val borderData: Border? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null
    ) : Serializable
}

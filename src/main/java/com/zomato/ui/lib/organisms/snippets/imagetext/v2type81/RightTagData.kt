/*
 * One entry of the `right_views` list in `V2ImageTextSnippetType81Data`, filled by Gson with an
 * image, title, subtitle, background colour and corner radius. The JSON image field is private and
 * is exposed only through the `imageData` override, which returns it unchanged. Fields absent from
 * the payload stay null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type81

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.OfferUnlockPopupHandler
import com.zomato.ui.atomiclib.data.text.TextData

class RightTagData : HasRightButton, OfferUnlockPopupHandler, BgColorAware, HasRightIcon, SubtitleDataProvider {
    /**
     * Kept private so the `top_image` key is read only through `imageData`.
     */
    @SerializedName("top_image")
    @Expose
    private val topImageData: ImageData? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    /**
     * Null when the payload has no `corner_radius` key.
     */
    @SerializedName("corner_radius")
    @Expose
    override val cornerRadius: Int? = null

    /**
     * Recomputed on each read; it returns the parsed `top_image` value, or null.
     */
    override val imageData: ImageData?
        get() = topImageData
}

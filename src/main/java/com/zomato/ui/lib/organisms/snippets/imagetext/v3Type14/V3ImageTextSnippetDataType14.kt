/*
 * Holds the content of one image-and-text snippet. Gson fills each field from the JSON key named
 * in its SerializedName, and every field defaults to null, so a missing key leaves that field
 * empty. V3ImageTextSnippetView reads these fields to decide what to show.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * The view hides the child for any null title, subtitle, image or top image. It centers content
 * only when shouldCenterContent is exactly true, so null acts like false.
 */
data class V3ImageTextSnippetDataType14(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("top_image") val topImageData: ImageData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("should_center_content") val shouldCenterContent: Boolean? = null
) : BaseSnippetData(), BgColorAware, UniversalRvData, HasRightButton, TitleSubtitleProvider, DecorationMarker

/*
 * Gson model of image-text snippet type 11: a title and an image, with a tag button, a promo
 * background colour and a click action, all optional.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * ImageTextSnippetType11Interaction receives this whole item on a click, not only its click
 * action.
 */
data class ImageTextSnippetDataType11(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("tag_button") @Expose val tagButton: TagData? = null,
    @SerializedName("promo_background_color") @Expose val promoBackgroundColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData

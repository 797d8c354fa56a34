/*
 * Gson model of a v2 image-text type 37 card with an image, title, subtitle, right button,
 * gradient and colours; the interaction in this package reports its taps with an ActionItemData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Several keys map to differently named fields: bg_color to snippetBg and click_action to
 * actionData. additionalTruncatePadding is var with a 0 default; cornerRadius is nullable, so an
 * absent key differs from 0.
 */
data class V2ImageTextSnippetDataType37(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("additional_truncate_padding") @Expose var additionalTruncatePadding: Float = 0f,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("bg_color") @Expose val snippetBg: ColorData? = null,
    @SerializedName("click_action") @Expose val actionData: ActionItemData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle_tail_text_color") @Expose val subtitleTailTextColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null
) : BaseSnippetData(), UniversalRvData

/*
 * Gson model of a v2 image-text type 29 item: an image, texts, colours, a click action and layout
 * settings; it is a recycler row and the data handed to V2ImageTextSnippetType29Interaction on
 * tap.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * imageData and bgColor lack SerializedName and Expose, so the image and bg_color keys fill image
 * and bgColorData, not them. shouldOverrideBgImageVisibility is a nullable Boolean, keeping an
 * absent key (null) apart from false, while spaceBetweenImageAndText falls back to false.
 * subtitleConfigData is var and may be swapped after parsing.
 */
data class V2ImageTextSnippetDataType29(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("title_color") @Expose val titleColorData: ColorData? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
    @SerializedName("space_between_image_and_text") @Expose val spaceBetweenImageAndText: Boolean = false,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    val imageData: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImageData: ImageData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("layout_config") @Expose val layoutConfigData: LayoutConfigData? = null,
    val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("subtitle_config") @Expose var subtitleConfigData: LayoutConfigData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("should_override_bg_image_visibility") @Expose val shouldOverrideBgImageVisibility: Boolean? = null
) : BaseSnippetData(), UniversalRvData

/*
 * Gson model for image-text snippet v2 type 76, a card with media, images, a title image, buttons,
 * colours and a bottom strip described by V2ImageTextSnippetType76BottomContainer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * The key "image" fills titleImage, not a general image field. Every parameter has a default, so
 * Kotlin provides a no-arg constructor and Gson starts from these defaults. A missing is_animated
 * stays false, while a missing should_animate stays null.
 */
data class V2ImageTextSnippetType76Data(
    @SerializedName("media") @Expose val media: Media? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("image") @Expose val titleImage: ImageData? = null,
    @SerializedName("top_right_image") @Expose val topRightImage: ImageData? = null,
    @SerializedName("top_left_image") @Expose val topLeftImageData: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: V2ImageTextSnippetType76BottomContainer? = null,
    @SerializedName("images") @Expose val images: List<ImageData>? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("should_animate") @Expose val shouldAnimate: Boolean? = null,
    @SerializedName("is_animated") @Expose val isAnimated: Boolean = false,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("right_title") @Expose val rightTitle: TextData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData

/**
 * The strip under a type 76 card: a title on a filled background.
 */
data class V2ImageTextSnippetType76BottomContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable

/*
 * Gson model of a v2 image-text type 44 card: an image with animation settings, a tag, title, two
 * subtitles, a background colour, layout config and a click action, listed as a recycler row.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The var fields can change after parsing; as constructor properties they count in equals and are
 * carried over by copy(). The image animation repeat count and interval are nullable, so an absent
 * key stays null instead of taking a number. imageAlpha defaults to 0f.
 */
data class V2ImageTextSnippetDataType44(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("shown_view_bg_animation") @Expose var shownViewBgAnimation: Boolean = false,
    @SerializedName("image_alpha") @Expose var imageAlpha: Float = 0f,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("image_animation_max_repeat_count") @Expose var imageAnimationMaxRepeatCount: Int? = null,
    @SerializedName("image_animation_repeat_interval") @Expose var imageAnimationRepeatInterval: Long? = null,
    @SerializedName("start_image_animation_on_bind") @Expose var startImageAnimationOnBind: Boolean = false,
    @SerializedName("layout_config") @Expose var layoutConfig: LayoutConfigData? = null,
    @SerializedName("id") @Expose var id: String? = null
) : BaseSnippetData(), UniversalRvData

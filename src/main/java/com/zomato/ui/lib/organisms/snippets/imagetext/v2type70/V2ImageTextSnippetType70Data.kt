/*
 * Gson network model for image-text snippet v2 type 70.
 * ZV2ImageTextSnippetType70Data.fromNetworkData turns it into the model the view binds. The fields
 * overall, custom_gradient and rating_snippets are typed Any?, so Gson stores whatever JSON shape
 * arrives as generic maps, lists or primitives, and readers must check the type before use.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * fromNetworkData copies only part of this model. rightImageData, singleTapAction, customGradient,
 * subResLogo, leftImageData, ratingSnippetItemData and textTags are not carried over by it.
 */
data class V2ImageTextSnippetType70Data(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5Data: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImageData: ImageData? = null,
    @SerializedName("top_tag") @Expose val topTagData: TagData? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null,
    @SerializedName("overall") @Expose val overallData: Any? = null,
    @SerializedName("should_auto_apply_gradient") @Expose val shouldAutoApplyGradient: Boolean? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("single_tap_action") @Expose val singleTapAction: ActionItemData? = null,
    @SerializedName("custom_gradient") @Expose val customGradient: Any? = null,
    @SerializedName("sub_res_logo") @Expose val subResLogo: ImageData? = null,
    @SerializedName("quantity") @Expose val quantity: Int? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: Any? = null,
    @SerializedName("text_tags") @Expose val textTags: List<TagData>? = null
) : BaseSnippetData(), UniversalRvData

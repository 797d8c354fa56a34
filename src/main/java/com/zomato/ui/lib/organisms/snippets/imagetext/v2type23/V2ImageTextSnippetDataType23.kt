package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class V2ImageTextSnippetDataType23(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("left_tag") @Expose val leftTag: TagData? = null,
    @SerializedName("tags") @Expose val tags: List<TagData>? = null,
    val tags2: List<TagData>? = null,
    @SerializedName("subtitle5") @Expose val subtitle5Data: TextData? = null,
    @SerializedName("subtitle6") @Expose val subtitle6Data: TextData? = null,
    @SerializedName("subtitle7") @Expose val subtitle7Data: TextData? = null,
    // Set by the curator so every card of a rail gets the tallest card's height
    // (Int.MIN_VALUE: wrap content), less bufferAdded when the rail sits in a restaurant card.
    var maxContainerHeight: Int = Int.MIN_VALUE,
    var bufferAdded: Int = 0,
    // Cards without an image get a spacer as tall as the first image, so the rows line up.
    var showDummySpacingView: Boolean = false,
    var dummySpacingViewHeight: Int = 0
) : BaseSnippetData(), UniversalRvData

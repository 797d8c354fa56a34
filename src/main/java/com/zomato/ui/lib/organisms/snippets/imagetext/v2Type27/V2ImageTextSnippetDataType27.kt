package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/**
 * Network model of the V2 image text snippet type 27. The search curator measures the texts of a
 * rail and writes the tallest card into [maxContainerHeight];
 * [ZV2ImageTextSnippetDataType27.fromNetworkData] converts it.
 */
data class V2ImageTextSnippetDataType27(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("top_tag") @Expose val topTag: TagData? = null,
    @SerializedName("top_left_tag") @Expose val topLeftTag: TagData? = null,
    @SerializedName("tags") @Expose val tags: List<TagData>? = null,
    @SerializedName("stepper") @Expose val stepper: StepperData? = null,
    @SerializedName("elevation") @Expose val elevation: Float? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5Data: TextData? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
    @SerializedName("max_container_height") @Expose var maxContainerHeight: Int = 0,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("border_width") @Expose val borderWidth: Float? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("right_toggle_button") @Expose val rightToggleButton: ToggleButtonData? = null
) : BaseSnippetData(), UniversalRvData {

    data class BottomContainer(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitleData: TextData? = null
    ) : Serializable
}

/*
 * UI model for the type 70 card. It is filled either straight from JSON by Gson or from the
 * network model through fromNetworkData. quantity is var so the count can change in place, and
 * isShowcase is set after construction. Many fields, for example topRightToggleButton,
 * cornerRadius, tags and the ratings, are only set when Gson parses this class directly, because
 * fromNetworkData leaves them null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.TopContainerData

/**
 * As a data class, equals and hashCode compare gradientColorArray by array reference, so two
 * instances with equal but separate arrays are unequal. isShowcase is declared in the body, so it
 * is left out of equals, hashCode and copy, and a copy starts with it false.
 */
data class ZV2ImageTextSnippetType70Data(
    @SerializedName("quantity") @Expose var quantity: Int? = null,
    @SerializedName("metadata") @Expose val metadata: Any? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("top_right_toggle_button") @Expose val topRightToggleButton: ToggleButtonData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("image_tag_bottom_container") @Expose val imageTagBottomContainer: ImageTagBottomContainer? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("top_container") @Expose val topContainerData: TopContainerData? = null,
    @SerializedName("rating_count") @Expose val ratingCount: Int? = null,
    @SerializedName("top_tag") @Expose val topTagData: TagData? = null,
    @SerializedName("should_auto_apply_gradient") @Expose val shouldAutoApplyGradient: Boolean? = null,
    @SerializedName("gradient_color_array") @Expose val gradientColorArray: IntArray? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5Data: TextData? = null,
    @SerializedName("subtitle6") @Expose val subtitle6Data: TextData? = null,
    @SerializedName("title_bg_gradient") @Expose val titleBgGradientData: GradientColorData? = null,
    @SerializedName("optimized_bitmap_width") @Expose val optimizedBitmapWidth: Int? = null,
    @SerializedName("optimized_bitmap_height") @Expose val optimizedBitmapHeight: Int? = null,
    @SerializedName("top_right_image") @Expose val topRightImage: ImageData? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("right_rating") @Expose val rightRatingData: RatingSnippetItemData? = null,
    @SerializedName("tags") @Expose val tags: List<TagData>? = null,
    @SerializedName("top_left_image") @Expose val topLeftImageData: ImageData? = null,
    @SerializedName("top_left_image2") @Expose val topLeftImage2Data: ImageData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("image_tag_top_container") @Expose val imageTagTopContainer: ImageTagBottomContainer? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData {
    // Set by the showcase screen on the data it shows.
    var isShowcase: Boolean = false

    // Copies field by field from the network model, so a field added to both classes also needs a
    // line in fromNetworkData to reach the UI.
    companion object {
        /**
         * The card the view binds, from the network snippet: the fields both share, plus the
         * snippet's tracking data.
         */
        @JvmStatic
        fun fromNetworkData(networkData: V2ImageTextSnippetType70Data): ZV2ImageTextSnippetType70Data {
            // The network key "overall" ends up in metadata here. Fields absent from the network
            // model keep their null defaults.
            val data = ZV2ImageTextSnippetType70Data(
                quantity = networkData.quantity,
                id = networkData.id,
                metadata = networkData.overallData,
                stepperData = networkData.stepperData,
                clickAction = networkData.clickAction,
                imageData = networkData.imageData,
                titleData = networkData.titleData,
                subtitleData = networkData.subtitleData,
                topTagData = networkData.topTagData,
                shouldAutoApplyGradient = networkData.shouldAutoApplyGradient,
                subtitle2Data = networkData.subtitle2Data,
                subtitle3Data = networkData.subtitle3Data,
                subtitle4Data = networkData.subtitle4Data,
                subtitle5Data = networkData.subtitle5Data
            )
            // This runs on the built instance because the constructor takes no tracking fields.
            // Without it the UI model would lack the network snippet's tracking data.
            data.extractAndSaveBaseTrackingData(networkData)
            return data
        }
    }
}

/*
 * Holds the parsed JSON for one image-text card of type 33. Gson reads each key named in
 * @SerializedName into the matching property, and the object then goes into a recycler list as a
 * UniversalRvData item. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor, and Gson starts from these defaults before writing the keys it finds. A
 * missing key therefore leaves null, or 0 for max_impression_count. The nested ShimmerInfo is
 * parsed the same way from the shimmer_info object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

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
import com.zomato.ui.lib.data.interfaces.CardUIData

/**
 * Only elevation, cardUIData, tooltipPositionX and bgColor are var, so only they can be changed
 * after parsing. As constructor properties, all of them count in the generated equals, hashCode
 * and copy. shouldShowCross arrives as an Int, not a Boolean.
 */
data class ImageTextSnippetDataType33(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("elevation") @Expose var elevation: Float? = null,
    @SerializedName("card_ui") @Expose var cardUIData: CardUIData? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("tooltip_position_x") @Expose var tooltipPositionX: Float? = null,
    @SerializedName("top_right_icon") @Expose val topRightIcon: IconData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("shimmer_info") @Expose val shimmerInfo: ShimmerInfo? = null,
    @SerializedName("max_user_dismiss_count") @Expose val maxUserDismissCount: Int? = null,
    @SerializedName("max_impression_count") @Expose val maxImpressionCount: Int = 0,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("should_show_cross") @Expose val shouldShowCross: Int? = null,
    @SerializedName("cross_button_click_action") @Expose val crossButtonClickAction: ActionItemData? = null,
    @SerializedName("top_right_btn_click_action") @Expose val topRightBtnClickAction: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData {

    /**
     * A shimmer swept over the card [count] times (null: once) on the [bgColor] tint.
     */
    data class ShimmerInfo(
        @SerializedName("count") @Expose val count: Int? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
    ) : java.io.Serializable
}

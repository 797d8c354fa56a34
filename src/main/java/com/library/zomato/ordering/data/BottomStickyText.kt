/*
 * Models a bottom bar parsed from JSON that combines text, images, a button, a tag and a click
 * action with styling such as background color, gradient and border. A nested Config carries a
 * menu scroll percentage, and should_not_stick lets the payload ask for the bar not to stick.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every mapped field is nullable and defaults to null. The initialized field has neither
 * SerializedName nor Expose and starts false, so under Expose-only Gson settings it is skipped and
 * holds local state only.
 */
data class BottomStickyText(
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("bg_gradient") @Expose var bgGradient: GradientColorData? = null,
    @SerializedName("border") @Expose var borderData: Border? = null,
    @SerializedName("config") @Expose var config: Config? = null,
    @SerializedName("tag") @Expose var tag: TagData? = null,
    @SerializedName("should_not_stick") @Expose var shouldNotStick : Boolean? = null,
    var initialized: Boolean = false
): BaseTrackingData() {
    /**
     * percentageMenuScroll comes from percentage_menu_scroll as a nullable Float, so null means
     * the payload gave no value.
     */
    data class Config(
        @SerializedName("percentage_menu_scroll") @Expose val percentageMenuScroll: Float? = null
    ): Serializable
}

/*
 * Gson model of image-text snippet type 10. It is open for subclassing and also implements
 * ZResCardBaseData. Subtitle, image, bg colour and click action come from JSON and override the
 * interface. The interface's remaining members get fixed values in the body.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/**
 * This is not a data class, so equality is by identity. shouldResizeView and bgColor are var and
 * can change after parsing. forceRemoveImageBorder and extraData are typed Any, so they hold
 * whatever JSON shape arrives.
 */
open class ImageTextSnippetDataType10(
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("subtitle") @Expose override val subtitle: TextData? = null,
    @SerializedName("top_left_image") @Expose val topLeftImage: ImageData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("should_resize_view") @Expose var shouldResizeView: Boolean? = null,
    @SerializedName("force_remove_image_border") @Expose val forceRemoveImageBorder: Any? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("extra_data") @Expose val extraData: Any? = null
) : BaseSnippetData(), UniversalRvData, ZResCardBaseData {
    // The res-card binder's other fields: this snippet's JSON has none of them.
    override val rightBottomFeatureImage: ImageData? = null
    /**
     * Declared in the body, these have no JSON keys and take part in no constructor.
     */
    override val title: TextData? = null
    override val infoTitle: TextData? = null
    override val rating: RatingData? = null
    override val ratingSnippetItemData: List<RatingSnippetItemData>? = null
    /**
     * ratingSize is the only non-null override here and defaults to
     * SnippetDefaults.DEFAULT_RATING_SIZE. It and borderColor are var, so other code can set them
     * after parsing.
     */
    override var ratingSize: String = SnippetDefaults.DEFAULT_RATING_SIZE
    /**
     * The remaining val overrides are always null for this type.
     */
    override val isInActive: Boolean? = null
    override val isAd: Boolean? = null
    override val rightToggleButton: ToggleButtonData? = null
    override var borderColor: ColorData? = null
}

/*
 * Holds the parsed JSON for an image-text card of type 39 and lets it also serve as
 * ZResCardBaseData, so code written against that interface can read it. Six of the interface's
 * members are filled from JSON through the override constructor properties: click action, bg
 * colour, image, subtitle, rating snippets and title. The rest are body properties with fixed
 * starting values. Any key missing from the JSON leaves its property null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.molecules.TextImageTagData

/**
 * Among the overrides, only bgColor is var. The body properties sit outside the primary
 * constructor, so they take no part in the generated equals, hashCode, toString or copy. Two
 * instances with equal JSON fields compare equal even if ratingSize or borderColor was changed on
 * one of them.
 */
data class ImageTextSnippetDataType39(
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("tags") @Expose val tags: List<TagData>? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4: TextData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("subtitle") @Expose override val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("stepper") @Expose val stepper: StepperData? = null,
    @SerializedName("top_left_tag") @Expose val topLeftTagData: TagData? = null,
    @SerializedName("rating_snippets") @Expose override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("image_tag") @Expose val imageTag: TextImageTagData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5: TextData? = null,
    @SerializedName("title") @Expose override val title: TextData? = null
    // "secondary_click_action" is read by BaseSnippetData's own secondaryClickAction.
) : BaseSnippetData(), UniversalRvData, ZResCardBaseData {
    // The res-card binder's other fields: this snippet's JSON has none of them.
    override val rightBottomFeatureImage: ImageData? = null
    override val infoTitle: TextData? = null
    override val rating: RatingData? = null
    /**
     * Together with borderColor, this is one of only two mutable body properties. It starts at
     * SnippetDefaults.DEFAULT_RATING_SIZE, so code that reads it before any assignment sees that
     * default.
     */
    override var ratingSize: String = SnippetDefaults.DEFAULT_RATING_SIZE
    override val isInActive: Boolean? = null
    override val isAd: Boolean? = null
    override val rightToggleButton: ToggleButtonData? = null
    override var borderColor: ColorData? = null
}

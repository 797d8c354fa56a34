/*
 * Gson model for image-text snippet v2 type 57. It implements ZResCardBaseData, so besides its own
 * title, image, carousel, tag and toggle fields it supplies the res-card properties declared in
 * the class body, most of them parsed from their own keys. The constructor fields
 * nextSelectedPage, currentSelectedPage, pagerScrollState and carouselData are var, so code can
 * change them on a parsed instance. The other constructor fields are read-only after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/**
 * Rating comes from three keys that are easy to mix up: "rating_snippet" fills the single
 * ratingData here, "rating_snippets" fills the list ratingSnippetItemData, and "rating" fills
 * rating. All are nullable and independent.
 */
data class V2ImageTextSnippetDataType57(
    @SerializedName("next_selected_page") @Expose var nextSelectedPage: Int? = null,
    @SerializedName("media_carousel") @Expose val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @SerializedName("current_selected_page") @Expose var currentSelectedPage: Int? = null,
    @SerializedName("subtitle") @Expose override val subtitle: TextData? = null,
    @SerializedName("top_left_tag") @Expose val topLeftTag: TagData? = null,
    @SerializedName("pager_scroll_state") @Expose var pagerScrollState: Int? = null,
    @SerializedName("title") @Expose override val title: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("right_toggle_button") @Expose override val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("carousel") @Expose var carouselData: ZCarouselGalleryRvData? = null
) : BaseSnippetData(), UniversalRvData, ZResCardBaseData {
    var enableScrolling: Boolean? = null

    // The card base (ZResCardBaseHelper) reads these; keys as in the other res cards.
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
    /**
     * It has no JSON annotation and is initialised to null, and nothing shown assigns it.
     */
    override val rightBottomFeatureImage: ImageData? = null
    @SerializedName("info_title") @Expose override val infoTitle: TextData? = null
    @SerializedName("rating") @Expose override val rating: RatingData? = null
    @SerializedName("rating_snippets") @Expose override val ratingSnippetItemData: List<RatingSnippetItemData>? = null
    /**
     * This is the only non-null res-card value here. It is unannotated and starts at
     * SnippetDefaults.DEFAULT_RATING_SIZE, and callers may overwrite it.
     */
    override var ratingSize: String = SnippetDefaults.DEFAULT_RATING_SIZE
    @SerializedName("is_inactive") @Expose override val isInActive: Boolean? = null
    @SerializedName("is_ad") @Expose override val isAd: Boolean? = null
    /**
     * bgColor and borderColor are parsed from their keys but declared var, so they can be replaced
     * after parsing.
     */
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
    @SerializedName("border_color") @Expose override var borderColor: ColorData? = null
}

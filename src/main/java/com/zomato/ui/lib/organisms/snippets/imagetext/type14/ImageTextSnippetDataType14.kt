/*
 * Gson model of image-text snippet type 14: a card with left and main images, a title, a subtitle,
 * a tag, vertical and horizontal subtitles, ratings, a toggle button, a bottom image, a bottom
 * separator and an image-tag bottom container. It implements HorizontalSubtitlesProvider through
 * horizontalSubtitles, so code written against that interface can read the subtitles without
 * knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.organisms.snippets.rescards.HorizontalSubtitlesProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

/**
 * The two rating fields come from different keys: rating_snippets gives a list and rating_snippet
 * a single item, and both can be present. The two multi-line flags are var, so they can be changed
 * after parsing. isInActive is a nullable Boolean, so callers must handle null as well as true and
 * false. Every field defaults to null, so any missing key simply stays null.
 */
data class ImageTextSnippetDataType14(
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("is_inactive") @Expose val isInActive: Boolean? = null,
    @SerializedName("is_horizontal_subtitles_in_multi_line") @Expose var isHorizontalSubtitlesInMultiLine: Boolean? = null,
    @SerializedName("is_first_horizontal_subtitle_multiline") @Expose var isFirstHorizontalSubtitleMultiline: Boolean? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_image") @Expose val bottomImageData: ImageData? = null,
    @SerializedName("right_toggle_button") @Expose val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("horizontal_subtitles") @Expose override val horizontalSubtitles: List<TextData>? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("image_tag_bottom_container") @Expose val imageTagBottomContainer: ImageTagBottomContainer? = null
) : BaseSnippetData(), UniversalRvData, HorizontalSubtitlesProvider

/*
 * Gson model for image-text snippet type 29. The top level holds four nested containers, plus a
 * click action, an inactive flag and the searched query string. Each nested class implements
 * java.io.Serializable. Java serialization of a container also writes its fields, so the types it
 * holds must be serializable too. All fields are nullable with null defaults, so an absent key or
 * container stays null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import java.io.Serializable

/**
 * inActive is a Boolean?, so a missing "in_active" key gives null, which is distinct from an
 * explicit false.
 */
data class ImageTextSnippetDataType29(
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
    @SerializedName("middle_container") @Expose val middleContainer: MiddleContainer? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("in_active") @Expose val inActive: Boolean? = null,
    @SerializedName("media_container") @Expose val mediaContainer: MediaContainer? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("searched_query") @Expose val searchedQuery: String? = null
) : BaseSnippetData(), UniversalRvData {

    // The containers hold what ImageTextSnippetType29View binds: image area, title row, dish
    // details with the nutrients box, and the price row with the add button. The *Exists flags
    // keep a row's space (INVISIBLE) when the row itself is absent.

    data class MediaContainer(
        @SerializedName("image") @Expose val imageData: ImageData? = null,
        @SerializedName("bottom_left_image") @Expose val bottomLeftImage: ImageData? = null,
        @SerializedName("top_trailing_image") @Expose val topTrailingImage: ImageData? = null,
        @SerializedName("top_trailing_tag") @Expose val topTrailingTag: TagData? = null,
        @SerializedName("bottom_trailing_tag") @Expose val bottomTrailingTag: TagData? = null,
        @SerializedName("bottom_tag") @Expose val bottomTag: TagData? = null,
        @SerializedName("image_tag_bottom_container") @Expose val imageTagBottomContainer: ImageTagBottomContainer? = null,
        @SerializedName("should_hide_gradient") @Expose val shouldHideGradient: Boolean? = null
    ) : Serializable

    /**
     * Unlike type 19, "rating_snippets" here is parsed as a list of RatingSnippetItemData.
     */
    data class TopContainer(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null
    ) : Serializable

    /**
     * The three flags are var and can be changed after parsing. Being Boolean?, they stay null
     * when their key is absent rather than becoming false.
     */
    data class MiddleContainer(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
        @SerializedName("subtitle_exists") @Expose var subtitleExists: Boolean? = null,
        @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
        // The nutrients box header: its text and fill colour.
        @SerializedName("info_container") @Expose val infoContainer: TagData? = null,
        @SerializedName("info_container_exists") @Expose var infoContainerExists: Boolean? = null,
        @SerializedName("items") @Expose val infoItems: List<InfoItem>? = null,
        @SerializedName("info_items_exists") @Expose var infoItemsExists: Boolean? = null
    ) : Serializable

    /**
     * One entry of the middle container's "items" list, holding a title and a "subtitle1" text.
     */
    data class InfoItem(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null
    ) : Serializable

    /**
     * The bottom row: a title, three subtitles and an end button. subtitle3Exists is a var with
     * the same null-when-absent rule as the middle container's flags.
     */
    data class BottomContainer(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
        @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
        @SerializedName("subtitle3_exists") @Expose var subtitle3Exists: Boolean? = null,
        @SerializedName("end_button") @Expose val endButtonData: ButtonData? = null
    ) : Serializable
}

/*
 * Gson network model for image-text snippet v2 type 65, grouped into four nested Serializable
 * container classes. The media part holds the image and its overlay tags, the top part a title and
 * ratings, the middle part a list of info rows, and the bottom part text and an end button. Each
 * container, and each field in it, is nullable on its own, so any part may be missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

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
 * Network model of image-text snippet v2 type 65; ZV2ImageTextSnippetType65Data.fromNetwork turns it
 * into the UI model.
 */
data class V2ImageTextSnippetType65Data(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("media_container") @Expose val mediaContainer: MediaContainer? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("middle_container") @Expose val middleContainer: MiddleContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData {

    /**
     * Image plus what is drawn over it: an image-tag bottom container and two trailing tags, one
     * at the top and one at the bottom. Each tag is optional.
     */
    data class MediaContainer(
        @SerializedName("image") @Expose val imageData: ImageData? = null,
        @SerializedName("image_tag_bottom_container") @Expose val imageTagBottomContainer: ImageTagBottomContainer? = null,
        @SerializedName("top_trailing_tag") @Expose val topTrailingTag: TagData? = null,
        @SerializedName("bottom_trailing_tag") @Expose val bottomTrailingTag: TagData? = null
    ) : Serializable

    /**
     * Title with a list of rating snippets read from "rating_snippets". The list is null when the
     * key is absent and empty when the array is empty.
     */
    data class TopContainer(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null
    ) : Serializable

    /**
     * The rows come from the key "items". Here too an absent key gives null and an empty array
     * gives an empty list.
     */
    data class MiddleContainer(
        @SerializedName("items") @Expose val infoItems: List<InfoItem>? = null
    ) : Serializable

    /**
     * One middle row has a leading image, a title and up to three subtitles. Each is optional, so
     * a row may carry any subset of them.
     */
    data class InfoItem(
        @SerializedName("leading_image") @Expose val leadingImage: ImageData? = null,
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
        @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null
    ) : Serializable

    /**
     * Bottom strip with a title, two subtitles and an end button, all optional.
     */
    data class BottomContainer(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
        @SerializedName("end_button") @Expose val endButtonData: ButtonData? = null
    ) : Serializable
}

/*
 * Holds the parsed fields of an image-text type 19 snippet. Gson fills each annotated field from
 * the JSON key named in its @SerializedName, and @Expose keeps it visible to a Gson instance set
 * to read only exposed fields. Every field is nullable and defaults to null, so a missing key
 * leaves null. Because every constructor parameter has a default, Kotlin also generates a
 * no-argument constructor, which Gson can use to create the object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

data class ImageTextSnippetDataType19(
    @SerializedName("photo") @Expose val photoData: ImageData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    val clickAction: ActionItemData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImageData: ImageData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: RatingSnippetItemData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("bottom_tag") @Expose val bottomTagData: TagData? = null,
    @SerializedName("right_toggle_button") @Expose val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("leading_tags_container") @Expose val leadingTagsContainer: ImageTagBottomContainer? = null,
    @SerializedName("trailing_tags_container") @Expose val trailingTagsContainer: ImageTagBottomContainer? = null
) : BaseSnippetData(), UniversalRvData

/*
 * Holds the parsed JSON for an image-text card of type 8: title, subtitle, optional text, image,
 * icon, left tag, ratings, an overlay container, colours and layout. It also carries the
 * identifier, post body and extra data that travel with the card.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.OverlayContainerData

/**
 * isSelected and shouldAnimate are the only var properties, so selection and animation state can
 * be set after parsing. As constructor properties they count in equals and hashCode, so two cards
 * that differ only in selection compare unequal. extraData is Any?, so Gson gives it its generic
 * form, such as a map for a JSON object. ratingData holds one rating, while ratingBottomData holds
 * a list.
 */
data class ImageTextSnippetDataType8(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("layout_config") @Expose val layoutConfigData: LayoutConfigData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("identifier") @Expose val identifier: String? = null,
    @SerializedName("overlay_container") @Expose val overlayContainer: OverlayContainerData? = null,
    @SerializedName("should_animate") @Expose var shouldAnimate: Boolean? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("optional_text") @Expose val optionalTextData: TextData? = null,
    @SerializedName("left_tag") @Expose val leftTagData: TagData? = null,
    @SerializedName("rating_bottom") @Expose val ratingBottomData: List<RatingSnippetItemData>? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("extra_data") @Expose val extraData: Any? = null
) : BaseSnippetData(), UniversalRvData

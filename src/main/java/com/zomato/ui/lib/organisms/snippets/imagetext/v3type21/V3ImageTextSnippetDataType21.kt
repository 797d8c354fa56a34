/*
 * Gson model for one image-text snippet: text, rating, image, stepper, tag, click actions and an
 * inactive flag come from JSON keys, while maxContainerHeight is a mutable layout hint with no
 * Gson annotations that V3ImageTextSnippetView reads when binding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type21

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * JSON keys do not match property names, e.g. "subtitle1" fills subtitleData and "tag" fills
 * itemTag; the override properties satisfy InteractiveBaseSnippetData and its interfaces. Every
 * serialized field defaults to null, and the view treats a null isInactive as active because it
 * only checks for true.
 */
data class V3ImageTextSnippetDataType21(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("rating_snippet") @Expose
    val ratingData: RatingSnippetItemData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("stepper") @Expose val stepper: StepperData? = null,
    @SerializedName("top_left_image") @Expose val topLeftImage: ImageData? = null,
    @SerializedName("tag") @Expose val itemTag: TagData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("is_inactive") @Expose val isInactive: Boolean? = null,
    // Int.MIN_VALUE leaves the container height untouched
   var maxContainerHeight : Int  = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), DecorationMarker, Selectable, UniversalRvData

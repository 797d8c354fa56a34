package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Network model of the V2 restaurant card type 10; [ZV2RestaurantCardType10Data.fromNetwork]
 * converts it. [snippetResultObject] is a nested snippet the curator converts into the card's rows.
 */
data class V2RestaurantCardType10Data(
    @SerializedName("labels") @Expose val labelsArray: List<TextData?>? = null,
    @SerializedName("top_container") @Expose val topContainer: TagData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("bottom_left_image") @Expose val bottomLeftImage: ImageData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainerData2? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("is_inactive") @Expose val isInActive: Boolean? = null,
    @SerializedName("is_ad") @Expose val isAd: Boolean? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("snippet") @Expose val snippetResultObject: SnippetResponseData? = null
) : BaseSnippetData(), UniversalRvData

package com.zomato.ui.lib.organisms.snippets.rescards.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData2
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/**
 * Restaurant card ("restaurant_card", "rest_card_type_1/2") drawn by ResCardType1View through the
 * shared res-card binder. Every field may be absent; ratingSize, bgColor and borderColor can change
 * after parsing.
 */
data class SimpleRestaurantCardType1(
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("right_bottom_feature_image") @Expose override val rightBottomFeatureImage: ImageData? = null,
    @SerializedName("title") @Expose override val title: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitle: TextData? = null,
    @SerializedName("info_title") @Expose override val infoTitle: TextData? = null,
    @SerializedName("rating") @Expose override val rating: RatingData? = null,
    @SerializedName("rating_snippets") @Expose override val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("rating_size") @Expose override var ratingSize: String = SnippetDefaults.DEFAULT_RATING_SIZE,
    @SerializedName("is_inactive") @Expose override val isInActive: Boolean? = null,
    @SerializedName("is_ad") @Expose override val isAd: Boolean? = null,
    @SerializedName("right_button") @Expose override val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose override var borderColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, ZResCardBaseData, ResCardData2

package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

data class ZResCardBaseData(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("right_bottom_feature_image") @Expose val rightBottomFeatureImage: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("unique_id") @Expose val uniqueId: String? = null,
    @SerializedName("is_inactive") @Expose val isInActive: Boolean? = null,
    @SerializedName("info_title") @Expose val infoTitle: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("is_ad") @Expose val isAd: Boolean? = null,
    @SerializedName("right_toggle_button") @Expose val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("extra_data") @Expose val extraData: Any? = null
) : BaseSnippetData(), UniversalRvData

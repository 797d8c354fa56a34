package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

data class ZV2ResCardData11(
    @SerializedName("expandable_container") @Expose val expandableContainerData: Any? = null,
    @SerializedName("should_animate_border") @Expose var shouldAnimateBorder: Boolean? = null,
    @SerializedName("border_anim_yfactor") @Expose var borderAnimYFactor: Int? = null,
    @SerializedName("current_animation_state") @Expose var currentAnimationState: Int = 0,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("top_left_tag") @Expose val topLeftTag: TagData? = null,
    @SerializedName("right_toggle_button") @Expose val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null
) : BaseSnippetData(), UniversalRvData

package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class FeedbackRateItem(
    @SerializedName("selected") @Expose var selected: Boolean = false,
    @SerializedName("post_key") @Expose val postKey: String? = null,
    // One of TagData, EmojiData, FeedbackImageItem or V2TagRatingData (see FeedbackRateView).
    @SerializedName("data") @Expose val data: Any? = null
) : BaseTrackingData(), Serializable

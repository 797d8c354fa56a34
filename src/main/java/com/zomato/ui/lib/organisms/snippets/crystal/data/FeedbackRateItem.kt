package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackRateItem(
    @SerializedName("selected") @Expose var selected: Boolean = false,
    @SerializedName("post_key") @Expose val postKey: String? = null
) : Serializable

package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The "private collection" toggle; isSelected is 1 when on, and its value goes under key.
 */
data class NextPageBookmarkPrivateSnippet(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("is_selected") @Expose val isSelected: Int? = null,
    @SerializedName("param_key") @Expose val key: String? = null
) : Serializable

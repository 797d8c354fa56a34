/*
 * Serializable data class that describes a header banner: title, subtitle, icon image and their
 * colors, filled by Gson from snake_case JSON keys.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, it compares and hashes all six fields, and each field defaults to an empty
 * string when built from Kotlin.
 */
data class FakeReviewsHeaderBanner (
        @SerializedName("title") @Expose val title: String? = "",
        @SerializedName("title_color") @Expose val titleColor: String? = "",
        @SerializedName("subtitle") @Expose val subtitle: String? = "",
        @SerializedName("subtitle_color") @Expose val subtitleColor: String? = "",
        @SerializedName("icon_image") @Expose val image: String? = "",
        @SerializedName("background_color") @Expose val backgroundColor: String? = ""
) : Serializable

/*
 * Holds the photo list parsed from the photos key, and is null when that key is absent.
 */
package com.application.zomato.user.cover.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoverPhotosResponse(
    @Expose
    @SerializedName("photos")
    val photos: MutableList<CoverPhoto>? = null
)

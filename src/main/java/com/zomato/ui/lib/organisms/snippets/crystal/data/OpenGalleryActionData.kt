package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class OpenGalleryActionData(
    @SerializedName("index") @Expose var index: Int = 0,
    @SerializedName("images") @Expose var images: List<ImageData>? = null,
    @SerializedName("use_dots_indicator") @Expose val useDotsIndicator: Boolean = false,
    @SerializedName("api_data") @Expose val apiCallData: ApiCallActionData? = null
) : Serializable

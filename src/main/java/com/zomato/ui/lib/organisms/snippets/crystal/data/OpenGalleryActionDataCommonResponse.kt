package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The open-gallery api's reply: a status and the gallery data, laid out like the other
 * CommonResponse classes (InstructionCommonResponse).
 */
data class OpenGalleryActionDataCommonResponse(
    @SerializedName("response") @Expose val openGalleryActionDataResponse: OpenGalleryActionData? = null,
    @SerializedName("status") @Expose val status: String? = null
) : Serializable

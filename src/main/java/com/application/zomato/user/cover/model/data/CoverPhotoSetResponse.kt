/*
 * Wraps the status string that Gson reads from the status key.
 */
package com.application.zomato.user.cover.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoverPhotoSetResponse(
    @Expose
    @SerializedName("status")
    val status : String? = ""
)

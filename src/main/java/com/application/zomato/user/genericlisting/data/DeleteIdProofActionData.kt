/*
 * Gson model holding a single postback_params string field.
 */
package com.application.zomato.user.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteIdProofActionData(
    @Expose
    @SerializedName("postback_params")
    val postBackParams : String?
)

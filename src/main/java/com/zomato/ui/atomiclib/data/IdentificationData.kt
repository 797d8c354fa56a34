package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Identity of a snippet sent by the server: its id, and a hash used to tell whether its content
 * changed between two loads.
 */
data class IdentificationData(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("comparison_hash")
    val comparisonHash: String? = null,
    @Expose
    @SerializedName("impression_id")
    val impressionId: String? = null
) : Serializable

package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Plan activation details
 */
data class GoldActivationData(
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("data")
    @Expose
    val data: PlanActivationData? = null
)

package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Wrapper model for [ZomatoPayV3PaymentStatusResponse]
 */
data class ZomatoPayV3PaymentStatusResponseWrapper(
    @SerializedName("response")
    @Expose
    val response: ZomatoPayV3PaymentStatusResponse? = null
) : Serializable
